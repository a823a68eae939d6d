/*
 * Connects a CuckooVideoPlayerMeetFragment to its layout. The constructor looks up six views by id
 * and stores them in the fragment's fields. It then finds seven clickable views and routes each
 * one's clicks to the fragment's single onClick method. Those clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. The constructor needs
 * the layout to exist already, and unbind may run only once; after it the fragment's view fields
 * are null.
 */
package com.daldenor.voice.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;

public class CuckooVideoPlayerMeetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private CuckooVideoPlayerMeetFragment target;

  private View videoPlayCloseView;

  private View ivGiftView;

  private View lovePlayerImgView;

  private View videoPlayVideoView;

  private View chatWithLlView;

  private View playWithLlView;

  private View videoPlayMoreIvView;

  public CuckooVideoPlayerMeetFragment_ViewBinding(final CuckooVideoPlayerMeetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the constructor fails at once instead of leaving a null field.
    target.videoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'videoTitleTv'", TextView.class);
    target.videoContentTv = Utils.findRequiredViewAsType(source, R.id.video_content_tv, "field 'videoContentTv'", TextView.class);
    target.pauseIv = Utils.findRequiredViewAsType(source, R.id.video_pause_iv, "field 'pauseIv'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.video_player_seek_bar_sb, "field 'seekBar'", SeekBar.class);
    target.mViewRoomSVGA = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mViewRoomSVGA'", VoiceRoomSvgaView.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.video_play_thumb, "field 'videoThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_close, "method 'onClick'");
    videoPlayCloseView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClick once. One onClick serves all seven views and receives the clicked
    // View as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClick'");
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_player_img, "method 'onClick'");
    lovePlayerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_video, "method 'onClick'");
    videoPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_with_ll, "method 'onClick'");
    chatWithLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_with_ll, "method 'onClick'");
    playWithLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_more_iv, "method 'onClick'");
    videoPlayMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooVideoPlayerMeetFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitleTv = null;
    target.videoContentTv = null;
    target.pauseIv = null;
    target.seekBar = null;
    target.mViewRoomSVGA = null;
    target.videoThumb = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which reference the fragment.
    videoPlayCloseView.setOnClickListener(null);
    videoPlayCloseView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    lovePlayerImgView.setOnClickListener(null);
    lovePlayerImgView = null;
    videoPlayVideoView.setOnClickListener(null);
    videoPlayVideoView = null;
    chatWithLlView.setOnClickListener(null);
    chatWithLlView = null;
    playWithLlView.setOnClickListener(null);
    playWithLlView = null;
    videoPlayMoreIvView.setOnClickListener(null);
    videoPlayMoreIvView = null;
  }
}

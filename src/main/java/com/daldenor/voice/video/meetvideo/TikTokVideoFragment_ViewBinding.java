/*
 * Binds the four views of TikTokVideoFragment from the inflated layout by id and clears them on
 * unbind. The constructor looks up each id in source and casts it to the field's type; unbind
 * works once, nulling the fragment's fields, and a second call throws IllegalStateException.
 */
package com.daldenor.voice.video.meetvideo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;
import com.daldenor.voice.widget.GiftAnimationContentView;

public class TikTokVideoFragment_ViewBinding implements Unbinder {
  private TikTokVideoFragment target;

  public TikTokVideoFragment_ViewBinding(TikTokVideoFragment target, View source) {
    this.target = target;

    // Each lookup carries its field's name, so a missing or wrongly typed view is reported by
    // field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.layoutEmptyLl = Utils.findRequiredViewAsType(source, R.id.layout_empty_rl, "field 'layoutEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TikTokVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.svga_view = null;
    target.ll_gift_content = null;
    target.layoutEmptyLl = null;
  }
}

/*
 * Connects a CuckooVideoPlayerFragment's view fields to views found under a root view, and sends
 * taps on nine views to the fragment's one onClick(View) method. The constructor looks up each
 * view by id through Butterknife's Utils, which throws when a required view is missing or has the
 * wrong type. It keeps every clickable view in its own field so that unbind() can later remove the
 * listeners and null the fragment's fields. unbind() works once; a second call throws
 * IllegalStateException.
 */
package com.daldenor.voice.homevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.GiftAnimationContentView;

public class CuckooVideoPlayerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind() sets it to null, and that null is how a
     * repeated unbind() is detected.
     */
    private CuckooVideoPlayerFragment target;
    /**
     * This and the eight fields below hold the views that got listeners, so unbind() can remove
     * each listener; the fragment's own fields cannot serve, because several of these views have
     * none.
     */
    private View view2131297475;
    private View view2131299076;
    private View view2131299090;
    private View view2131297664;
    private View view2131297699;
    private View view2131296640;
    private View view2131298032;
    private View view2131299091;
    private View view2131299094;

    public CuckooVideoPlayerFragment_ViewBinding(final CuckooVideoPlayerFragment target, View source) {
        this.target = target;
        // The description string only feeds the error message that Utils builds when the id is
        // absent or the view is of another class.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.video_player_seek_bar_sb, "field 'seekBar'", SeekBar.class);
        target.tv_look_count = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tv_look_count'", TextView.class);
        target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.video_coin_price_tv, "field 'videoPriceTv'", TextView.class);
        // Found as a plain View first, because the same object is both cast into the giftIv field
        // and kept untyped for unbind(); the description names both uses so a missing-view error
        // mentions each.
        View view = Utils.findRequiredView(source, R.id.iv_gift, "field 'giftIv' and method 'onClick'");
        target.giftIv = Utils.castView(view, R.id.iv_gift, "field 'giftIv'", ImageView.class);
        this.view2131297475 = view;
        // Butterknife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners, so a second tap on any bound view in the same main-thread frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every one of the nine views calls this same method, so the fragment must tell
                // them apart by the view it receives.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.video_back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view2, R.id.video_back_iv, "field 'backIv'", ImageView.class);
        this.view2131299076 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pauseIv = Utils.findRequiredViewAsType(source, R.id.video_pause_iv, "field 'pauseIv'", ImageView.class);
        target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", ImageView.class);
        target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
        target.mViewRoomSVGA = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mViewRoomSVGA'", VoiceRoomSvgaView.class);
        // This view and the ones after it get only a listener, with no field on the fragment,
        // which is why the description names just the method.
        View view3 = Utils.findRequiredView(source, R.id.video_play_close, "method 'onClick'");
        this.view2131299090 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        this.view2131297664 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.love_player_img, "method 'onClick'");
        this.view2131297699 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.chat_with_ll, "method 'onClick'");
        this.view2131296640 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.play_with_ll, "method 'onClick'");
        this.view2131298032 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.video_play_more_iv, "method 'onClick'");
        this.view2131299091 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.video_play_video, "method 'onClick'");
        this.view2131299094 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local and checked before anything is cleared, so a second call throws
        // instead of failing halfway on null views.
        CuckooVideoPlayerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() call reaches the throw above.
        this.target = null;
        // Nulling the fragment's view fields lets the view tree be collected even while the
        // fragment object lives on.
        target.seekBar = null;
        target.tv_look_count = null;
        target.videoPriceTv = null;
        target.giftIv = null;
        target.backIv = null;
        target.pauseIv = null;
        target.holder = null;
        target.ll_gift_content = null;
        target.mViewRoomSVGA = null;
        // Each listener is removed before its field is nulled, because the field is the only
        // reference to that view here; the anonymous listeners hold the fragment, so leaving them
        // attached would keep it reachable from the views.
        this.view2131297475.setOnClickListener(null);
        this.view2131297475 = null;
        this.view2131299076.setOnClickListener(null);
        this.view2131299076 = null;
        this.view2131299090.setOnClickListener(null);
        this.view2131299090 = null;
        this.view2131297664.setOnClickListener(null);
        this.view2131297664 = null;
        this.view2131297699.setOnClickListener(null);
        this.view2131297699 = null;
        this.view2131296640.setOnClickListener(null);
        this.view2131296640 = null;
        this.view2131298032.setOnClickListener(null);
        this.view2131298032 = null;
        this.view2131299091.setOnClickListener(null);
        this.view2131299091 = null;
        this.view2131299094.setOnClickListener(null);
        this.view2131299094 = null;
    }
}

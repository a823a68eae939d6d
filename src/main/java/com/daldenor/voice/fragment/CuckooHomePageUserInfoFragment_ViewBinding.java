/*
 * Binds CuckooHomePageUserInfoFragment's sixteen view fields from the inflated layout. It routes
 * clicks on the rank, audio and permission containers to the fragment's single onClick(View),
 * matching that method's @OnClick ids. Every lookup is required, so a missing id or a view of
 * another type throws while the fragment is being bound. unbind clears the target first, then
 * nulls each field and detaches the three listeners through the saved view references.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.daldenor.voice.widget.UserLabelView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CuckooHomePageUserInfoFragment_ViewBinding implements Unbinder {
  private CuckooHomePageUserInfoFragment target;

  /**
   * Holds the rl_rank container; view7f0907ea holds rl_audio and view7f0906d3 holds permission_tv,
   * each kept only so unbind can remove its listener.
   */
  private View view7f090807;

  private View view7f0907ea;

  private View view7f0906d3;

  public CuckooHomePageUserInfoFragment_ViewBinding(final CuckooHomePageUserInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The fields are written directly into the fragment from this same-package class, so they must
    // stay non-private there.
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", UserLabelView.class);
    target.im_user_rank_1 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_1, "field 'im_user_rank_1'", ImageView.class);
    target.im_user_rank_2 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_2, "field 'im_user_rank_2'", ImageView.class);
    target.im_user_rank_3 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_3, "field 'im_user_rank_3'", ImageView.class);
    target.signTlf = Utils.findRequiredViewAsType(source, R.id.user_home_sign_tlf, "field 'signTlf'", TagFlowLayout.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.tv_job_tv, "field 'jobTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.tv_constellation_tv, "field 'constellationTv'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
    target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
    target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'userInfoRl'", RelativeLayout.class);
    target.infoTitleTv = Utils.findRequiredViewAsType(source, R.id.user_info_title_tv, "field 'infoTitleTv'", TextView.class);
    target.signTitleTv = Utils.findRequiredViewAsType(source, R.id.user_sign_title_tv, "field 'signTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onClick'");
    view7f090807 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap does not start the rank screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio, "method 'onClick'");
    view7f0907ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooHomePageUserInfoFragment target = this.target;
    // Throws on a second call, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds its views, and onDestroy may find svga_view and
    // ll_gift_content null, which its checks handle.
    target.ll_gift_content = null;
    target.svga_view = null;
    target.flowLayout = null;
    target.im_user_rank_1 = null;
    target.im_user_rank_2 = null;
    target.im_user_rank_3 = null;
    target.signTlf = null;
    target.mTvUserId = null;
    target.jobTv = null;
    target.constellationTv = null;
    target.tvSign = null;
    target.permissionLl = null;
    target.permissionHintTv = null;
    target.userInfoRl = null;
    target.infoTitleTv = null;
    target.signTitleTv = null;

    view7f090807.setOnClickListener(null);
    view7f090807 = null;
    view7f0907ea.setOnClickListener(null);
    view7f0907ea = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
  }
}

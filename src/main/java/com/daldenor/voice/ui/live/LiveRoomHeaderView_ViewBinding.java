/*
 * Binds LiveRoomHeaderView's annotated fields to views inside the inflated layout and sends taps
 * from ten views to its single onClick. The constructor looks up each id in source, casts the
 * views the header keeps in fields, and stores every clickable view in its own field so unbind can
 * detach it later. unbind clears the target's fields and those listeners, which is why the
 * header's follow callback checks its field for null. A second call to unbind throws
 * IllegalStateException.
 */
package com.daldenor.voice.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.widget.UserFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomHeaderView_ViewBinding implements Unbinder {
  private LiveRoomHeaderView target;

  /**
   * Each field holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131297199;
  private View view2131297198;
  private View view2131298330;
  private View view2131298312;
  private View view2131298313;
  private View view2131298314;
  private View view2131298921;
  private View view2131298297;
  private View view2131297196;
  private View view2131299199;

  public LiveRoomHeaderView_ViewBinding(LiveRoomHeaderView target) {
    // With one argument the header is also the root that ids are searched under.
    this(target, target);
  }

  public LiveRoomHeaderView_ViewBinding(final LiveRoomHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.header_icon, "field 'header_icon' and method 'onClick'");
    target.header_icon = Utils.castView(view, R.id.header_icon, "field 'header_icon'", CircleImageView.class);
    view2131297199 = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and blocks further clicks on
    // any such listener until the main thread re-enables them, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is bound for display only and gets no click listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_follow, "field 'header_follow' and method 'onClick'");
    target.header_follow = Utils.castView(view, R.id.header_follow, "field 'header_follow'", UserFollowView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_viewer, "field 'rlViewer' and method 'onClick'");
    target.rlViewer = Utils.castView(view, R.id.rl_viewer, "field 'rlViewer'", LinearLayout.class);
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.imUserRank1 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_1, "field 'imUserRank1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_1, "field 'rlRank1' and method 'onClick'");
    target.rlRank1 = Utils.castView(view, R.id.rl_rank_1, "field 'rlRank1'", RelativeLayout.class);
    view2131298312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imUserRank2 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_2, "field 'imUserRank2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_2, "field 'rlRank2' and method 'onClick'");
    target.rlRank2 = Utils.castView(view, R.id.rl_rank_2, "field 'rlRank2'", RelativeLayout.class);
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imUserRank3 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_3, "field 'imUserRank3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_3, "field 'rlRank3' and method 'onClick'");
    target.rlRank3 = Utils.castView(view, R.id.rl_rank_3, "field 'rlRank3'", RelativeLayout.class);
    view2131298314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_room_hot view is stored as mTvRoomPeopleCount and also forwards its taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_room_hot, "field 'mTvRoomPeopleCount' and method 'onClick'");
    target.mTvRoomPeopleCount = Utils.castView(view, R.id.tv_room_hot, "field 'mTvRoomPeopleCount'", TextView.class);
    view2131298921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_host, the back icon and the close button are found only to attach a click listener; none
    // of them is stored in the header.
    view = Utils.findRequiredView(source, R.id.rl_host, "method 'onClick'");
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_top_back_icon, "method 'onClick'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vlive_close, "method 'onClick'");
    view2131299199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomHeaderView target = this.target;
    // A cleared target marks bindings already released, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulling these fields is what the header's null checks on header_follow rely on after
    // unbinding.
    target.header_icon = null;
    target.name = null;
    target.header_follow = null;
    target.tvRoomId = null;
    target.rlViewer = null;
    target.tv_live_time = null;
    target.imUserRank1 = null;
    target.rlRank1 = null;
    target.imUserRank2 = null;
    target.rlRank2 = null;
    target.imUserRank3 = null;
    target.rlRank3 = null;
    target.mTvRoomPeopleCount = null;

    // Removing each listener stops the views from holding the anonymous listeners and, through
    // them, the header.
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298314.setOnClickListener(null);
    view2131298314 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131299199.setOnClickListener(null);
    view2131299199 = null;
  }
}

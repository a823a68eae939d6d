/*
 * Connects a MainMineFragment to its inflated layout and clears that link again later. The
 * constructor finds each required view under the given root by id, casts it to the type of the
 * matching fragment field and stores it there. It also routes taps on twelve views to the
 * fragment's single onClick method. Those twelve views are kept in private fields so that unbind
 * can later detach their listeners. unbind is meant to run once, after the fragment's views go
 * away. After it runs, every bound fragment field is null, and a second call throws.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.weight.FramAvatarView;
import com.daldenor.voice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value here means the bindings are already cleared.
     */
    private MainMineFragment target;
    /**
     * The views from here down carry click listeners and are kept only so unbind can remove those
     * listeners. The first four also fill fragment fields. The other eight exist here only as
     * click targets.
     */
    private View mingNameClickView;
    private View avatarFramClickView;
    private View mineNubleOpenClickView;
    private View mineNubleUnOpenClickView;
    private View clickFollowView;
    private View clickFansView;
    private View clickMineView;
    private View mineWalletMarketLlView;
    private View mineLevelLlView;
    private View mineTaskLlView;
    private View mineMyDressLlView;
    private View clickLookHistoryView;

    public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
        this.target = target;

        // bg is bound as a plain View, so no type check is made for it.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.ming_icon, "field 'icon'", CircleImageView.class);
        target.avatarFramIv = Utils.findRequiredViewAsType(source, R.id.acatar_fram_iv, "field 'avatarFramIv'", ImageView.class);
        // The description names both the field and the method. If the id is missing, the failure
        // message therefore covers both uses of this view.
        View viewSource = Utils.findRequiredView(source, R.id.ming_name, "field 'ming_name' and method 'onClick'");
        // castView checks that the found view really is a TextView before the view is stored in
        // the fragment field.
        target.ming_name = Utils.castView(viewSource, R.id.ming_name, "field 'ming_name'", TextView.class);
        mingNameClickView = viewSource;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier debounced
        // tap is still pending. A fast double tap therefore reaches onClick only once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All twelve listeners call the same onClick, so the fragment has to tell the
                // views apart by their id.
                target.onClick(p0);
            }
        });
        target.count_follow = Utils.findRequiredViewAsType(source, R.id.count_follow, "field 'count_follow'", TextView.class);
        target.count_fans = Utils.findRequiredViewAsType(source, R.id.count_fans, "field 'count_fans'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.ming_id, "field 'tv_user_id'", TextView.class);
        target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
        target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
        target.mIvUserVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvUserVipLevel'", ImageView.class);
        target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
        // The menu list is bound for the fragment's own use; no listener is attached to it here.
        target.mineMenuRv = Utils.findRequiredViewAsType(source, R.id.mine_menu_rv, "field 'mineMenuRv'", RecyclerView.class);
        viewSource = Utils.findRequiredView(source, R.id.avatar_fram_view, "field 'avatarFramView' and method 'onClick'");
        target.avatarFramView = Utils.castView(viewSource, R.id.avatar_fram_view, "field 'avatarFramView'", FramAvatarView.class);
        avatarFramClickView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The open and un-open layouts are bound separately, and both send their taps to onClick.
        viewSource = Utils.findRequiredView(source, R.id.mine_nuble_open_rl, "field 'mineNubleOpenRl' and method 'onClick'");
        target.mineNubleOpenRl = Utils.castView(viewSource, R.id.mine_nuble_open_rl, "field 'mineNubleOpenRl'", RelativeLayout.class);
        mineNubleOpenClickView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.mine_nuble_un_open_rl, "field 'mineNubleUnOpenRl' and method 'onClick'");
        target.mineNubleUnOpenRl = Utils.castView(viewSource, R.id.mine_nuble_un_open_rl, "field 'mineNubleUnOpenRl'", RelativeLayout.class);
        mineNubleUnOpenClickView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mineNubleIv = Utils.findRequiredViewAsType(source, R.id.self_nuble_iv, "field 'mineNubleIv'", ImageView.class);
        target.mineNubleNameTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_name_tv, "field 'mineNubleNameTv'", TextView.class);
        target.mineNublePriceTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_price_tv, "field 'mineNublePriceTv'", TextView.class);
        target.mineNubleUpdateTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_open_tv, "field 'mineNubleUpdateTv'", TextView.class);
        // The field name and the layout id differ here: visitorCountTv is read from
        // count_look_history.
        target.visitorCountTv = Utils.findRequiredViewAsType(source, R.id.count_look_history, "field 'visitorCountTv'", TextView.class);
        // From here on, the views get only a listener and no fragment field, so this binding
        // object holds the only reference to them.
        viewSource = Utils.findRequiredView(source, R.id.click_follow, "method 'onClick'");
        clickFollowView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.click_fans, "method 'onClick'");
        clickFansView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.click_mine, "method 'onClick'");
        clickMineView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.mine_wallet_market_ll, "method 'onClick'");
        mineWalletMarketLlView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.mine_level_ll, "method 'onClick'");
        mineLevelLlView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.mine_task_ll, "method 'onClick'");
        mineTaskLlView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.mine_my_dress_ll, "method 'onClick'");
        mineMyDressLlView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.click_look_history, "method 'onClick'");
        clickLookHistoryView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, then clears the field. Any later unbind call then
        // sees null and throws.
        MainMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the fragment from holding views once the layout is gone.
        target.bg = null;
        target.icon = null;
        target.avatarFramIv = null;
        target.ming_name = null;
        target.count_follow = null;
        target.count_fans = null;
        target.tv_user_id = null;
        target.accompanyLevelView = null;
        target.userLevelView = null;
        target.mIvUserVipLevel = null;
        target.nubleIv = null;
        target.mineMenuRv = null;
        target.avatarFramView = null;
        target.mineNubleOpenRl = null;
        target.mineNubleUnOpenRl = null;
        target.mineNubleIv = null;
        target.mineNubleNameTv = null;
        target.mineNublePriceTv = null;
        target.mineNubleUpdateTv = null;
        target.visitorCountTv = null;
        // Each listener captures the fragment, so the listener is removed before the reference to
        // its view is dropped.
        mingNameClickView.setOnClickListener(null);
        mingNameClickView = null;
        avatarFramClickView.setOnClickListener(null);
        avatarFramClickView = null;
        mineNubleOpenClickView.setOnClickListener(null);
        mineNubleOpenClickView = null;
        mineNubleUnOpenClickView.setOnClickListener(null);
        mineNubleUnOpenClickView = null;
        clickFollowView.setOnClickListener(null);
        clickFollowView = null;
        clickFansView.setOnClickListener(null);
        clickFansView = null;
        clickMineView.setOnClickListener(null);
        clickMineView = null;
        mineWalletMarketLlView.setOnClickListener(null);
        mineWalletMarketLlView = null;
        mineLevelLlView.setOnClickListener(null);
        mineLevelLlView = null;
        mineTaskLlView.setOnClickListener(null);
        mineTaskLlView = null;
        mineMyDressLlView.setOnClickListener(null);
        mineMyDressLlView = null;
        clickLookHistoryView.setOnClickListener(null);
        clickLookHistoryView = null;
    }
}

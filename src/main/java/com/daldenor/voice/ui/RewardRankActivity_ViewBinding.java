/*
 * Connects RewardRankActivity to its layout by looking up the ranking list, the refresh layout and
 * the top bar by id and assigning them to the activity's fields, failing if any id is absent.
 * unbind clears these fields and the base class's bindings, and may run only once.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RewardRankActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RewardRankActivity target;

    public RewardRankActivity_ViewBinding(RewardRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardRankActivity_ViewBinding(RewardRankActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rewardRankRv = Utils.findRequiredViewAsType(source, R.id.reward_rank_rv, "field 'rewardRankRv'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        RewardRankActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.rewardRankRv = null;
        target.mSwRefresh = null;
        target.qmuiTopBar = null;

        super.unbind();
    }
}

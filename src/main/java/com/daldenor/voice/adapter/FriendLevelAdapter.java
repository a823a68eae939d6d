/*
 * Binds each friend-level entry to a row that shows the level name after a fixed resource prefix.
 * A marker is visible only on entries whose select flag is set.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.FriendLevelBean;

import java.util.List;

public class FriendLevelAdapter extends BaseQuickAdapter<FriendLevelBean.DataBean, BaseViewHolder> {

    private Context mContext;
    public FriendLevelAdapter(Context mContext, @Nullable List<FriendLevelBean.DataBean> data) {
        super(R.layout.item_friend_level_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendLevelBean.DataBean item) {
        helper.setText(R.id.close1,mContext.getResources().getString(R.string.best_friend_level) +item.getName() );
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the marker.
        helper.getView(R.id.imclose1).setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
    }
}

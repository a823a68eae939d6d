/*
 * Lists the voice rooms the user follows, one per row, loaded page by page from the followed-rooms
 * endpoint. Each row shows the room's avatar, title, a room ID and how many people are online.
 * Tapping a row enters that room.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.modle.VoiceListBean;
import com.daldenor.voice.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFollowFragment extends BaseListFragment<VoiceListBean.DataBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder>(R.layout.home_follow_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {

                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.follow_icon));
                // The room ID shown is the luck number when it is non-zero and the owner's user_id
                // otherwise, so luck 0 with user_id 123 shows "ID:123" after the room prefix.
                helper.setText(R.id.follow_name, item.getTitle())
                        .setText(R.id.follow_id, item.getLuck() == 0 ? (getContext().getResources().getString(R.string.room) + "ID:" + item.getUser_id()) : (getContext().getResources().getString(R.string.room) + "ID:" + item.getLuck()))
                        .setText(R.id.follow_num, item.getSum() + getContext().getResources().getString(R.string.online));
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {


    }

    @Override
    protected void initSet(View view) {
        // Redraws from the current dataList, which is empty until the first response arrives.
        baseQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isShowProgressDialog) {
        // page comes from the base class, and no category id is sent here, unlike the hall
        // fragments.
        Api.getFollowVoiceList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // Code 1 passes the rooms to the base list, while any other code marks the load as
                // failed and toasts the server message.
                VoiceListBean jsonObj = VoiceListBean.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    onLoadDataResult(jsonObj.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes dataList directly, so the adapter and dataList must hold the same items
        // in the same order.
        VoiceListBean.DataBean item = dataList.get(position);

        // The room is entered by its own id, not by the luck or user_id shown on the row.
        Common.enterLiveRoom(getActivity(), String.valueOf(item.getId()));
    }

    @Override
    public String getTitle() {
        // The title is read from resources through getContext, so it works only while the fragment
        // is attached.
        return getContext().getResources().getString(R.string.tab_attribute);
    }
}

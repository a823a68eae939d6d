/*
 * Lists the gift contributors of the current live room page by page, with avatar, nickname and
 * gift coin amount in each row. fetchData calls requestGetData, which asks the API for the ranking
 * of the room creator known to LiveInformation, together with the logged-in user's id and the base
 * class's current page. On success code 1, the parsed list goes to onLoadDataResult. Any other
 * code triggers onLoadDataError and a toast of the server message.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.modle.LiveRankBean;

import okhttp3.Call;
import okhttp3.Response;

public class LiveContributionRankFragment extends BaseListFragment<LiveRankBean.ListBean> {
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Rows bind from the base class's dataList, which onLoadDataResult fills.
        return new BaseQuickAdapter<LiveRankBean.ListBean, BaseViewHolder>(R.layout.item_live_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRankBean.ListBean item) {
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                // The gift_coin value is shown as-is in the num view.
                helper.setText(R.id.num, item.getGift_coin());
            }
        };
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initSet(View view) {
        // Redraws the adapter once the base view setup has run.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean showLoading) {
        // Both ids are read from singletons when the request is made, so each fetch uses whatever
        // room and user are current at that moment.
        Api.getLiveRankList(LiveInformation.getInstance().getCreaterId(), SaveData.getInstance().getId(), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveRankBean bean = new Gson().fromJson(s, LiveRankBean.class);
                if (bean.getCode() == 1) {
                    // In this response the data field is itself the list, so it goes to the base
                    // class directly.
                    onLoadDataResult(bean.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // The tab title is a fixed string, not a string resource.
        return "贡献榜";
    }

}

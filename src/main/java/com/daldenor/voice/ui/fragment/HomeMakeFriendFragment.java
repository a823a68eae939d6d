/*
 * Shows a two-column grid of make-friend voice rooms loaded from the server and opens the tapped
 * room. The base list fragment supplies dataList, page, baseQuickAdapter and the load-result
 * callbacks; fetchData triggers requestGetData, which fetches the current page and hands the
 * result to onLoadDataResult or onLoadDataError.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeMakeFriendFragment extends BaseListFragment<VoiceListBean.DataBean> {



    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Binds each cell from dataList: avatar, release title, and the watch count followed by
        // the localized "online" text, so 12 viewers show as "12" plus that string.
        return new BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder>(R.layout.home_make_friend_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.follow_icon));
                helper.setText(R.id.follow_name, item.getRelease_title())
                        .setText(R.id.follow_num, item.getWatch_number()+getString(R.string.online));

            }
        };
    }

    @Override
    protected void initDisplayData(View v) {

    }

    @Override
    protected void initDate(View v) {

    }

    @Override
    protected void initSet(View v) {
        // Refreshes the grid so that entries already in dataList are drawn.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * loadMore is not read here; the request uses the page value held by the base class.
     */
    @Override
    protected void requestGetData(boolean loadMore) {

        Api.getMakeFriendVoiceList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                VoiceListBean jsonRequestBase = VoiceListBean.getJsonObj(s);
                // Code 1 passes the list to the base class; any other code reports a load error
                // and shows the server message.
                if (jsonRequestBase.getCode() == 1) {
                    List<VoiceListBean.DataBean> data = jsonRequestBase.getData();
                    onLoadDataResult(data);
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(),jsonRequestBase.getMsg());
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
        // Enters the live room owned by the tapped entry's user_id.
        VoiceListBean.DataBean dataBean = dataList.get(position);
        Common.enterLiveRoom(getActivity(), dataBean.getUser_id());
    }

    @Override
    public String getTitle() {
        return getString(R.string.home_page_tab_makefriend);
    }
}

/*
 * Lists gift income for the current live room. Each fetch calls getIncomeGiftList with the room
 * creator's id from LiveInformation and the logged-in user's id, then hands the returned list to
 * BaseListFragment. No page number is sent, so every fetch asks for the same data. Rows show an
 * image, a name and a gift sum, and getTitle supplies a fixed tab label.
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
import com.daldenor.voice.modle.LiveIncomeBean;

import okhttp3.Call;
import okhttp3.Response;

public class LiveIncomeRankFragment extends BaseListFragment<LiveIncomeBean.ListBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Binds each row's image, name and gift sum, with no styling that needs resetting on
        // recycled rows.
        return new BaseQuickAdapter<LiveIncomeBean.ListBean, BaseViewHolder>(R.layout.item_live_income, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveIncomeBean.ListBean item) {
                BGViewUtil.loadImg(item.getImg(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.num,item.getGift_sum());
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
    protected void initDisplayData(View root) {

    }

    @Override
    protected void initSet(View view) {
        // Redraws the rows for whatever dataList already holds when the view is set up.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void fetchData() {
        // Always passes false, and requestGetData ignores the flag anyway.
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isAll) {
        // Both ids are read at request time, so LiveInformation must already hold the current
        // room's creator.
        Api.getIncomeGiftList(LiveInformation.getInstance().getCreaterId(),SaveData.getInstance().getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveIncomeBean bean = new Gson().fromJson(s, LiveIncomeBean.class);
                // A code of 1 passes the data list straight to the base class. Any other code
                // reports an error and toasts the server's message.
                if (bean.getCode() == 1) {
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
        // A fixed label, not read from string resources, so it is not localized.
        return "收入记录";
    }
}

/*
 * A paged list of fans built on BaseListFragment. requestGetData sends uId, uToken, the shared
 * page field and keyWord to Api.getFansDataList. When the result code is 1, the data goes to
 * onLoadDataResult; any other code calls onLoadDataError and shows the server message. Tapping a
 * row opens that user's page. Tapping the row's follow button toggles the follow state on the
 * server, then restyles that button in place without reloading the list.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FansAndAttributeAdapter;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.json.JsonAboutFans;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;
import com.daldenor.voice.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 粉丝
 */
public class AboutFansfragment extends BaseListFragment<AboutAndFans>  {


    /**
     * Stays null until setKeyWord is called, and is sent to the request as-is.
     */
    private String keyWord;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new FansAndAttributeAdapter(getContext(),dataList,"2");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initSet(View rootView) {
        // Only refreshes the adapter over the current dataList; the data itself comes from
        // requestGetData.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * Resets page to 1 before requesting, so results for a new keyword start from the first page
     * rather than wherever paging had reached.
     */
    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
        page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        Api.getFansDataList(uId,uToken , page,keyWord, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String response, Call call, okhttp3.Response response1) {
                JsonAboutFans result= JsonAboutFans.getJsonObj(response);
                // A code of 1 is the only success case; anything else counts as a load error.
                if(result.getCode()==1) {
                    onLoadDataResult(result.getData());
                }else {
                    onLoadDataError();
                    showToastMsg(getContext(), result.getMsg());
                }
            }

                });
    }

    @Override
    protected void initDisplayData(View rootView) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initDate(View rootView) {

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Common.jumpUserPage(getContext(),dataList.get(position).getId());
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if(view.getId()==R.id.aboutandfans_loveme){
            // The button is looked up on screen and passed on, so the callback can restyle it
            // directly.
            loveThisPlayer(dataList.get(position), (TextView) adapter.getViewByPosition(position,R.id.aboutandfans_loveme));
        }
    }
    private void loveThisPlayer(AboutAndFans item, TextView tv) {
        Api.doLoveTheUser(item.getId(),uId,uToken,new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String response, Call call, okhttp3.Response response1) {
                JsonRequestDoLoveTheUser bean=JsonRequestDoLoveTheUser.getJsonObj(response,JsonRequestDoLoveTheUser.class);
                if(bean.getCode() == 1){
                    // Copies the server's follow value into the item, so a later rebind of this
                    // row shows the same state as the button.
                    item.setFocus(String.valueOf(bean.getFollow()));
                    showToastMsg(getContext(),bean.getMsg());
                    // If follow is 1 the user is now followed, so the button reads
                    // cancel_attribute in grey (#999999) with the un-follow background. Any other
                    // value shows no_attribute in purple (#9563F7) with the follow background.
                    if(StringUtils.toInt(bean.getFollow())==1){
                        tv.setText(getString(R.string.cancel_attribute));
                        tv.setTextColor(Color.parseColor("#999999"));
                        tv.setBackgroundResource(R.drawable.user_un_follow_drawable);
                    }else {
                        tv.setText(getString(R.string.no_attribute));
                        tv.setTextColor(Color.parseColor("#9563F7"));
                        tv.setBackgroundResource(R.drawable.user_follow_drawable);
                    }
                }else {
                    // On failure the message is only logged; neither the item nor the button
                    // changes.
                    log("关注当前player:"+bean.getMsg());
                }
            }
                });
    }

}

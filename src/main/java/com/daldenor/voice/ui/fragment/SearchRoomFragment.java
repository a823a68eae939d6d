/*
 * Lists voice rooms that match a search keyword, using the list handling of BaseListFragment.
 * setKeyWord stores the term and requests results, and fetchData repeats the request with the
 * stored term. Results reach the base class through onLoadDataResult, or through onLoadDataError
 * on a non-1 code. Each row shows the avatar, title, room number and online count, and opens the
 * room on tap.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.modle.SearchVoiceRoomListBean;
import com.daldenor.voice.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

public class SearchRoomFragment extends BaseListFragment<SearchVoiceRoomListBean.SearchVoiceRoom> {
    /**
     * Stays null until setKeyWord; each request sends whatever is stored at that moment.
     */
    private String keyWord;
    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<SearchVoiceRoomListBean.SearchVoiceRoom, BaseViewHolder>(R.layout.search_room_item,dataList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchVoiceRoomListBean.SearchVoiceRoom item) {
                BGViewUtil.loadUserIcon(item.getAvatar(),(ImageView) helper.getView(R.id.follow_icon));
                // The room number shows luck when it is non-zero, otherwise user_id. Example: luck
                // 0 and user 1005 give room_id + ":1005", while luck 777 gives room_id + ":777".
                helper.setText(R.id.follow_name,item.getTitle())
                .setText(R.id.follow_id,item.getLuck()==0?(getString(R.string.room_id)+":"+item.getUser_id()):(getString(R.string.room_id)+":"+item.getLuck()))
                .setText(R.id.follow_num,item.getSum()+getString(R.string.online));
                // Taps are handled on the row view itself with single debouncing, not through
                // onItemClick.
                ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The room is entered by user_id, even when the row shows the luck number.
                        Common.enterLiveRoom(getActivity(),item.getUser_id());
                    }
                });
            }
        };
    }



    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {
        // Refreshes the adapter with the current dataList, which can be non-empty if results
        // already arrived.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void setKeyWord(String keyWord){
        this.keyWord= keyWord;
        requestGetData(false);
    }


    @Override
    protected void requestGetData(boolean isRefresh) {
        // Both fetchData and setKeyWord call this with false.
        Api.doRequestSearchRoom(keyWord,new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                SearchVoiceRoomListBean searchVoiceRoomListBean= SearchVoiceRoomListBean.getJsonObj(response, SearchVoiceRoomListBean.class);
                // A non-1 code reports a load error to the base class and shows the server
                // message.
                if(searchVoiceRoomListBean.getCode()==1){
                    onLoadDataResult(searchVoiceRoomListBean.getList());
                }else{
                    onLoadDataError();
                    showToastMsg(getContext(),searchVoiceRoomListBean.getMsg());
                }
            }
        });
    }
}

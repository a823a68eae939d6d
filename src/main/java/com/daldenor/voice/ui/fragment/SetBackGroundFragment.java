/*
 * Shows the room's background images in a two-column grid and opens a preview when one is tapped.
 * The room id is read from the host activity's "id" extra each time it is needed, for loading the
 * list and for the preview. All backgrounds arrive in one request, and each cell's selection mark
 * comes from the server's select flag. A ColoseSelectRoomBgEvent finishes the host activity.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.ixnenor.common.utils.BGViewUtil;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.event.ColoseSelectRoomBgEvent;
import com.daldenor.voice.modle.BackGroudList;
import com.daldenor.voice.ui.live.OtherActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The room backgrounds to choose from (OtherActivity's "id" = the room), two to a row. A tap opens
 * its preview, where it is chosen; the preview's close event closes this page too.
 */
public class SetBackGroundFragment extends BaseListFragment<BackGroudList.VoiceBgListBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<BackGroudList.VoiceBgListBean, BaseViewHolder>(R.layout.set_backgroud_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, BackGroudList.VoiceBgListBean item) {
                BGViewUtil.loadImg(item.getImage(), (ImageView) helper.getView(R.id.img));
                // The mark shows only on the entry the server flags as selected; GONE hides it on
                // every other cell.
                helper.getView(R.id.sel).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public String getTitle() {
        // Read before the page is attached (the host sets its title bar first).
        return CuckooApplication.getStringStr(R.string.room_background_select);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getBackGroundList(getRoomId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The answer is dropped if the page was removed before it arrived.
                if (!isAdded()) {
                    return;
                }
                BackGroudList bean = new Gson().fromJson(s, BackGroudList.class);
                if (bean.getCode() == 1) {
                    // All backgrounds come in one answer, so page stays at 1.
                    page = 1;
                    onLoadDataResult(bean.getVoice_bg_list());
                } else {
                    onLoadDataError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadDataError();
            }
        });
    }

    /** The whole list comes in one answer. */
    @Override
    public void onLoadMoreRequested() {
        baseQuickAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview receives the room, the background's id and its image; the choice itself is
        // made there.
        BackGroudList.VoiceBgListBean bg = dataList.get(position);
        OtherActivity.preview(getContext(), getRoomId(), bg.getId(), bg.getImage());
    }

    /**
     * This runs on the main thread because it finishes the activity. It only receives events while
     * this fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColoseSelectRoomBgEvent(ColoseSelectRoomBgEvent event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private String getRoomId() {
        // With no activity attached, an empty id is used; when the "id" extra is missing, the
        // result is null.
        return getActivity() == null ? "" : getActivity().getIntent().getStringExtra("id");
    }
}

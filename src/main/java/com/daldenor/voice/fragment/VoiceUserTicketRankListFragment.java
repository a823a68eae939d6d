/*
 * Requests the ranking of users who spent on toUserId in roomId through
 * Api.getUserConsumptionListData, and fills both the list and the viewer's own row from that one
 * reply. fetchData and onRefresh both rerun that request. The hosting dialog passes ids through
 * newInstance, and passes roomData, roomCallBack and onDismiss through setters. roomData has to be
 * set before initView runs, because initView reads it once to decide the own-row visibility. Both
 * buttons end by asking the host to close the dialog: the gift button always, the clear button
 * only after the server accepts the reset.
 */
package com.daldenor.voice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.utils.BGViewUtil;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.UserTrueLoveAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.SendGiftEvent;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.JsonRequestVoiceRank;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.dialog.RankDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The true-love ranking of a user in a room (who gave them most), inside RankDialogFragment: the
 * list with pull-to-refresh, the own place, "send a gift", and for managers "clear this user's
 * charm".
 */
public class VoiceUserTicketRankListFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String IS_MANAGER = "isManager";
    private static final String TO_USER_ID = "toUserId";
    private static final String ROOM_ID = "roomId";
    private static final String NAME = "name";

    /**
     * Read from the arguments in initView; it decides whether the view R.id.bottom is shown.
     */
    private boolean isManager;
    private String toUserId;
    private String roomId;
    /**
     * Room info from setRoomData. When it is null, the own-row check falls back to the signed-in
     * user alone, and clearTicket uses roomId instead of the voice owner's id.
     */
    private LiveRoomInfoBean roomData;
    private RoomCallBack roomCallBack;
    private RankDialogFragment.RankDialogDismiss onDismiss;

    /**
     * The adapter is built on this same list instance, so replies clear and refill it in place
     * instead of replacing it; item clicks index into it by position.
     */
    private final List<VocieRankModel> bodyDatas = new ArrayList<>();
    private UserTrueLoveAdapter adapter;
    private SwipeRefreshLayout rankingFresh;
    private ImageView btIcon;
    private TextView tvName;
    private TextView userRank;

    /**
     * Values go into the Bundle rather than fields so that they are still there when the system
     * re-creates the fragment from its arguments.
     */
    public static VoiceUserTicketRankListFragment newInstance(boolean isManager, String toUserId, String roomId, String name) {
        VoiceUserTicketRankListFragment fragment = new VoiceUserTicketRankListFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_MANAGER, isManager);
        args.putString(TO_USER_ID, toUserId);
        args.putString(ROOM_ID, roomId);
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the view is created to affect the own-rank row; clearTicket reads it
     * again at click time.
     */
    public void setRoomData(LiveRoomInfoBean roomData) {
        this.roomData = roomData;
    }

    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    public void setOnDismiss(RankDialogFragment.RankDialogDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    protected int getRes() {
        return R.layout.view_true_love_layout;
    }

    @Override
    protected void initView(View view) {
        // With no arguments, isManager stays false and both ids stay null, so the bottom bar is
        // hidden, the own row is shown and the request sends null ids.
        Bundle args = getArguments();
        if (args != null) {
            isManager = args.getBoolean(IS_MANAGER);
            toUserId = args.getString(TO_USER_ID);
            roomId = args.getString(ROOM_ID);
        }
        // The dialog around this list shows the title.
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        view.findViewById(R.id.bottom).setVisibility(isManager ? View.VISIBLE : View.GONE);
        // The own-rank row is hidden when the ranked user is the signed-in user or the room's
        // voice owner. Example: signed-in id "12" and toUserId "12" gives GONE; toUserId "40" with
        // owner "7" gives VISIBLE.
        boolean isOwnOrOwner = toUserId != null && (toUserId.equals(SaveData.getInstance().getId())
                || (roomData != null && roomData.getVoice() != null && toUserId.equals(roomData.getVoice().getUser_id())));
        view.findViewById(R.id.ll_rank).setVisibility(isOwnOrOwner ? View.GONE : View.VISIBLE);
        btIcon = view.findViewById(R.id.bt_icon);
        tvName = view.findViewById(R.id.tv_name);
        userRank = view.findViewById(R.id.user_rank);
        // Both buttons go to this fragment's onClick, which tells them apart by view id.
        view.findViewById(R.id.bt_clear_this_ticket).setOnClickListener(this);
        view.findViewById(R.id.bt_cb).setOnClickListener(this);

        rankingFresh = view.findViewById(R.id.ranking_fresh);
        rankingFresh.setOnRefreshListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.ranking_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserTrueLoveAdapter(bodyDatas, false);
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter whenever bodyDatas is empty, including after a reply with a null
        // list.
        adapter.setEmptyView(R.layout.empt_data_layout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // position matches bodyDatas because the adapter renders that same list.
                Common.jumpUserPage(getContext(), bodyDatas.get(position).getId());
            }
        });
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public void fetchData() {
        requestData();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    private void requestData() {
        Api.getUserConsumptionListData(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), roomId, toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply can arrive after the fragment is detached; getString below needs an
                // attached context, so a late reply is dropped.
                if (!isAdded()) {
                    return;
                }
                // Stopped before the code check so the spinner also ends when the server reports a
                // failure.
                rankingFresh.setRefreshing(false);
                JsonRequestVoiceRank request = JsonRequestVoiceRank.getJsonObj(s);
                // For any code other than 1, the previous list and own row stay as they were.
                if (request.getCode() != 1) {
                    return;
                }
                // The list is replaced, not merged. A null list leaves it empty, which brings up
                // the empty view.
                bodyDatas.clear();
                if (request.getList() != null) {
                    bodyDatas.addAll(request.getList());
                }
                adapter.notifyDataSetChanged();
                JsonRequestVoiceRank.UserRankBean own = request.getUser_ranking();
                if (own != null) {
                    BGViewUtil.loadUserIcon(own.getAvatar(), btIcon);
                    tvName.setText(own.getUser_nickname());
                    // A ranking of 3 reads as the "before" string, then "3", then the rank_title
                    // string; 0 or less shows not_in_rank.
                    userRank.setText(own.getRanking() > 0
                            ? getString(R.string.before) + own.getRanking() + getString(R.string.rank_title)
                            : getString(R.string.not_in_rank));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // rankingFresh is assigned in initView, so it can still be null here.
                if (rankingFresh != null) {
                    rankingFresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_clear_this_ticket:
                clearTicket();
                break;
            case R.id.bt_cb:
                // Subscribers on the default EventBus open the gift flow; this fragment then asks
                // the host to close the dialog.
                EventBus.getDefault().post(new SendGiftEvent());
                dismiss();
                break;
            default:
                break;
        }
    }

    private void clearTicket() {
        // Prefers the voice owner's user_id from roomData; without room info, roomId is sent
        // instead.
        String voiceId = roomData != null && roomData.getVoice() != null ? roomData.getVoice().getUser_id() : roomId;
        Api.doRequestVoiceReset(voiceId, toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                // Only a successful reset notifies roomCallBack with the cleared user and closes
                // the dialog; the server's message is toasted either way.
                if (bean.isOk()) {
                    if (roomCallBack != null) {
                        roomCallBack.onRoomCallbackClearTicket(toUserId);
                    }
                    dismiss();
                }
                ToastUtils.showShort(bean.getMsg());
            }
        });
    }

    /**
     * Closing is delegated to the host dialog; it does nothing if setOnDismiss was never called.
     */
    private void dismiss() {
        if (onDismiss != null) {
            onDismiss.dismissDialog();
        }
    }
}

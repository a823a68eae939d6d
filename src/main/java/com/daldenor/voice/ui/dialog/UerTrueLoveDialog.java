/*
 * A bottom dialog that shows a ranked list of users (VocieRankModel) for a target user in a room,
 * fetched through Api.getUserConsumptionListData and shown in a pull-to-refresh list. The
 * constructor stores its arguments and calls initView, which inflates and binds the layout, sizes
 * the window, chooses which sections are visible and fires the first request. onRefresh repeats
 * that same request, and tapping a row opens that user's page. A bottom bar shown only to managers
 * sends Api.doRequestVoiceReset for the target, and another button posts a SendGiftEvent and
 * closes the dialog.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.UserTrueLoveAdapter;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.event.SendGiftEvent;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.JsonRequestVoiceRank;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UerTrueLoveDialog extends BGDialogBase implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bt_clear_this_ticket)
    TextView bt_clear_this_ticket;

    @BindView(R.id.bt_icon)
    ImageView bt_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.user_rank)
    TextView user_rank;
    @BindView(R.id.bt_cb)
    TextView bt_cb;
    @BindView(R.id.ll_rank)
    RelativeLayout llRank;
    private UserTrueLoveAdapter recyclerRankingAdapter;
    /**
     * Backing list shared by the adapter and the row click handler. It is refilled in place so
     * that the adapter was given this same list instance and both keep indexing the same data.
     */
    private List<VocieRankModel> bodyDatas = new ArrayList<>();

    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;

    private String name;

    private String roomId;
    private String to_user_id;
    private boolean isManager;
    private RoomCallBack roomCallBack;
    private Context context;

    /**
     * to_user_id must be non-null, because initView calls equals on it. The constructor itself
     * issues the first network request.
     */
    public UerTrueLoveDialog(Context context, boolean isManager, String to_user_id, String roomId, String name, RoomCallBack roomCallBack) {
        super(context);
        this.isManager = isManager;
        this.to_user_id = to_user_id;
        this.roomId = roomId;
        this.name = name;
        this.roomCallBack = roomCallBack;
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_true_love_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full screen width, and 70% of screen height truncated to an int: on a screen 2000 pixels
        // high the height is (int) 1400.0 = 1400.
        setWidth(ScreenUtils.getScreenWidth() * 1);
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
        paddings(0);
        showBottom();
        // These two views have no @BindView, so they are looked up by hand. They must exist in
        // view_true_love_layout, or findViewById returns null and later calls throw
        // NullPointerException.
        rankingFresh = findViewById(R.id.ranking_fresh);
        rankingRecycler = findViewById(R.id.ranking_recyclerview);

        tv_title.setText(name + getStringStr(R.string.of) + getStringStr(R.string.rank_true_love));

        // The bottom bar holding the clear button is visible only to managers, so other users
        // cannot reach clickClearWheatIntegral from this dialog.
        if (isManager) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }

        // The own-rank row is hidden when the target is the logged-in user or the creator id from
        // LiveInformation, and shown for anyone else.
        if (to_user_id.equals(SaveData.getInstance().id)) {
            llRank.setVisibility(View.GONE);
        } else if (to_user_id.equals(LiveInformation.getInstance().getCreaterId())) {
            llRank.setVisibility(View.GONE);
        } else {
            llRank.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rankingRecycler.setLayoutManager(manager);
        rankingFresh.setOnRefreshListener(this);
        if (null != recyclerRankingAdapter) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }

        recyclerRankingAdapter = new UserTrueLoveAdapter(bodyDatas, false);
        // bindToRecyclerView comes first because the layout-id form of setEmptyView inflates into
        // the bound RecyclerView. The empty layout shows while bodyDatas has no rows.
        recyclerRankingAdapter.bindToRecyclerView(rankingRecycler);
        recyclerRankingAdapter.setEmptyView(R.layout.empt_data_layout);
        recyclerRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped row's user, read from bodyDatas at the clicked
                // position.
                Common.jumpUserPage(context, bodyDatas.get(position).getId());
            }
        });
        rankingRecycler.setAdapter(recyclerRankingAdapter);
        requestMoneyData(roomId, to_user_id);
    }

    /**
     * Requests as the logged-in user. Only code 1 replaces the list and fills the own-rank row;
     * other codes leave both as they are.
     */
    private void requestMoneyData(String roomId, String to_user_id) {
        Api.getUserConsumptionListData(SaveData.getInstance().id, SaveData.getInstance().token, roomId, to_user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVoiceRank request = JsonRequestVoiceRank.getJsonObj(s);
                // The spinner stops on every parsed response, whatever its code, so a refresh
                // never keeps spinning after a reply.
                rankingFresh.setRefreshing(false);
                if (request.getCode() == 1) {
                    List<VocieRankModel> list = request.getList();
                    bodyDatas.clear();
                    bodyDatas.addAll(list);
                    recyclerRankingAdapter.notifyDataSetChanged();
                    rankingFresh.setRefreshing(false);
                    // A positive ranking is shown as a position: ranking 5 gives the before
                    // string, then 5, then the rank title. Zero or less shows the not-in-rank
                    // text. With no user_ranking, the row keeps its earlier content.
                    if (request.getUser_ranking() != null) {
                        BGViewUtil.loadUserIcon(request.getUser_ranking().getAvatar(), bt_icon);
                        tv_name.setText(request.getUser_ranking().getUser_nickname());
                        if (request.getUser_ranking().getRanking() > 0) {
                            user_rank.setText(getStringStr(R.string.before) + request.getUser_ranking().getRanking() + getStringStr(R.string.rank_title));
                        } else {
                            user_rank.setText(getStringStr(R.string.not_in_rank));
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // An error shows the exception message as a toast and stops the spinner, leaving
                // the current list in place.
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
                rankingFresh.setRefreshing(false);
            }
        });
    }

    /**
     * bt_clear_this_ticket starts the reset request. bt_cb posts a SendGiftEvent to EventBus
     * subscribers and dismisses without any request.
     */
    @OnClick({R.id.bt_clear_this_ticket, R.id.bt_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_clear_this_ticket:
                clickClearWheatIntegral();
                break;
            case R.id.bt_cb:
                SendGiftEvent sendGiftEvent = new SendGiftEvent();
                EventBus.getDefault().post(sendGiftEvent);
                dismiss();
                break;
        }
    }

    private void clickClearWheatIntegral() {
        // The first id comes from the room's voice info in LiveInformation, and the second is the
        // target user. There is no onError override, so failures go to StringCallback's own
        // onError.
        Api.doRequestVoiceReset(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), to_user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only an ok reply notifies the callback, if one is set, with the target id and
                // hides the dialog. The server message is toasted in either case.
                if (HintBean.get(s).isOk()) {
                    if (roomCallBack != null) {
                        roomCallBack.onRoomCallbackClearTicket(to_user_id);
                    }
                    hide();
                }
                ToastUtils.showShort(HintBean.get(s).getMsg());
            }
        });
    }

    /**
     * Pull-to-refresh reuses the room and target ids given at construction.
     */
    @Override
    public void onRefresh() {
        requestMoneyData(roomId, to_user_id);
    }


}

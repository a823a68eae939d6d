/*
 * Shows the mic waiting queue in a bottom dialog and lets the current user apply, cancel an
 * application, or leave a seat. show requests the dispatch list for the owner of the room held by
 * LiveInformation. It switches between the empty and list panels and sets the up button from
 * voice_status. onClick then acts on that same status through the RoomCallBack given to show.
 * Tapping a queued user opens that user's info dialog and hides this one.
 */
package com.daldenor.voice.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.WaitMicBean;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.dialog.RoomUserInfoDialog;

import okhttp3.Call;
import okhttp3.Response;

public class MicWaitUpDispatchDialog extends BaseDialog {
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.dispatch_normal_rl)
    RelativeLayout dispatchNormalRl;
    @BindView(R.id.dispatch_empty_ll)
    LinearLayout dispatchEmptyLl;
    private Activity mActivity;
    /**
     * Last parsed response. It stays null until the first request returns, so onClick ignores the
     * up button before then.
     */
    private WaitMicBean bean;
    private RoomCallBack callback;

    public MicWaitUpDispatchDialog(Activity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show(RoomCallBack callback) {
        super.show();
        // The dialog is sized to 60% of the height and the full width after super.show, then
        // anchored at the bottom.
        setHeight(0.6f);
        setWith(1.0f);
        setBottomPop();
        setTrans();
        this.callback = callback;
        Api.getDispatchManagerList(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                bean = new Gson().fromJson(s, WaitMicBean.class);
                // A null or empty list shows the empty panel and skips showList.
                if (bean.getList() == null || bean.getList().size() == 0) {
                    dispatchEmptyLl.setVisibility(View.VISIBLE);
                    dispatchNormalRl.setVisibility(View.GONE);
                } else {
                    dispatchEmptyLl.setVisibility(View.GONE);
                    dispatchNormalRl.setVisibility(View.VISIBLE);
                    showList(bean);
                }
                // Status "0" offers to join the queue, "1" offers to cancel and shows the rank
                // line, and "2" offers to leave the seat. Any other value leaves the button
                // unchanged.
                switch (bean.getVoice_status()) {
                    case "0":
                        up.setText(getStringStr(R.string.want_order));
                        rank.setVisibility(View.GONE);
                        break;
                    case "1":
                        up.setText(getStringStr(R.string.want_cancel_order));
                        up.setBackgroundResource(R.drawable.self_push_dynamic_send_drawable);
                        rank.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        up.setText(getStringStr(R.string.room_close_mic));
                        rank.setVisibility(View.GONE);
                        break;
                    default:
                }
            }
        });
    }

    private void showList(WaitMicBean bean) {
        this.recy.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rank.setText(bean.getList().size() > 0 ? getStringStr(R.string.mic_manger_unm) + "(" + bean.getList().size() + getStringStr(R.string.people) + ")" : getStringStr(R.string.mic_manger_no_people));
        this.recy.setAdapter(new BaseQuickAdapter<WaitMicBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, WaitMicBean.ListBean bean) {
                holder.setVisible(R.id.mic_on, false);
                holder.setVisible(R.id.right, false);
                BGViewUtil.loadUserIcon(bean.getAvatar(), (ImageView) holder.getView(R.id.mic_icon));
                holder.setText(R.id.mic_name, bean.getUser_nickname());
                TextView nameView = holder.getView(R.id.mic_name);
                // The name view's original colors are saved in a tag the first time a holder is
                // bound. A holder that showed a VIP in red and is then reused for a non-VIP user
                // gets the saved colors back.
                if (nameView.getTag(R.id.mic_name) == null) {
                    nameView.setTag(R.id.mic_name, nameView.getTextColors());
                }
                // Users with is_vip equal to 1 get their name in red.
                if (bean.getIs_vip() == 1) {
                    ((TextView) holder.getView(R.id.mic_name)).setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.mic_name));
                }
            }
        });

        ((BaseQuickAdapter) this.recy.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                new RoomUserInfoDialog(mActivity).show(bean.getList().get(position).getUser_id(), callback);
                hide();
            }
        });
    }

    @OnClick({R.id.up, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                hide();
                break;
            case R.id.up:
                // Before the first response there is no status to act on, so the tap is ignored
                // and the dialog stays open.
                if (bean == null) {
                    break;
                }
                switch (bean.getVoice_status()) {
                    case "0":
                        // Status "0" applies for a seat with "2", "1" cancels the pending
                        // application, and "2" leaves the current seat.
                        callback.onRoomCallbackApplyMic("2");
                        break;
                    case "1":
                        callback.onRoomCallbackCancelApply();
                        break;
                    case "2":
                        MicWheatBean mySeat = LiveInformation.getInstance().getRoomInfo().findMe();
                        if (mySeat != null) {
                            // Seat locations are 1-based while the callback takes an index, so
                            // location 1 becomes 0. If the current user has no seat, nothing is
                            // sent but the dialog still hides.
                            callback.onRoomCallbackLeaveMic(mySeat.getLocation() - 1);
                        }
                        break;
                    default:
                }
                hide();
                break;
            default:
        }
    }

    @Override
    public int setRes() {
        return R.layout.dialog_wait_up_diapatch_layout;
    }
}

/*
 * Bottom, full-size dialog that lists the room's banned users from Api.get_banned_list, each row
 * with a button that sends Api.cantSpeak with true for that user. show() builds an adapter over
 * bannedList and starts the load. When the reply is ok, delMuteMsg sends an IM message built by
 * LiveRoomEvent.buildCreateCanSendMessageModel to the room's group and then reloads; it posts no
 * EventBus event. A refused reply toasts the server's msg. bannedList is the one list the adapter
 * holds, and each load refills it in place.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.JinYanUserList;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.utils.im.IMHelp;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 禁言列表
 */

public class LiveJinyanListDialog extends BaseDialog {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.title)
    TextView title;

    private Context mContext;


    /**
     * Backing list shared with the adapter; getUserList clears and refills this same instance.
     */
    private List<JinYanUserList.ListBean> bannedList = new ArrayList<>();
    private BaseQuickAdapter                           adapter;


    public LiveJinyanListDialog(final Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    @Override
    public void show() {
        super.show();
        setBottomPop();
        setFullDialog();
        setTrans();
        title.setText(getStringStr(R.string.cant_say_order));

        recy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recy.setAdapter(adapter = new BaseQuickAdapter<JinYanUserList.ListBean, BaseViewHolder>(R.layout.live_common_list_item, bannedList
        ) {
            @Override
            protected void convert(BaseViewHolder helper, JinYanUserList.ListBean item) {
                helper.setText(R.id.name, item.getUser_nickname());
                TextView nameView = helper.getView(R.id.name);
                // Default colors are kept as a tag on each name view at its first bind, so every
                // recycled view can return to its own original colors.
                if (nameView.getTag(R.id.name) == null) {
                    nameView.setTag(R.id.name, nameView.getTextColors());
                }
                // is_vip 1 gives red; other values restore the tagged default, so a reused view
                // does not keep red from a previous VIP row.
                if (item.getIs_vip() == 1) {
                    nameView.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.name));
                }
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.addOnClickListener(R.id.btn);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JinYanUserList.ListBean user = bannedList.get(position);
                switch (view.getId()) {
                    case R.id.btn:
                        // The nickname is passed along because the IM message built on success
                        // carries it.
                        delMuteMsg(user.getId(), user.getUser_nickname());
                        break;
                    case R.id.icon:
                        Common.jumpUserPage(mContext, user.getId());
                        break;

                }
            }
        });

        adapter.notifyDataSetChanged();
        getUserList();
    }


    private void delMuteMsg(String user_id, String userNickname) {
        QMUITipDialog tipDialog = BGViewUtil.getLoadTip(mContext);
        tipDialog.show();
        // The room is named by the voice owner's user_id from the cached room info; the list
        // itself is fetched by the creator id.
        Api.cantSpeak(true, LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), user_id, new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    // The IM message goes out only after the server accepts the request, addressed
                    // to the group_id of the cached room info, and carries the user's id, nickname
                    // and true.
                    IMHelp.sendIM(LiveRoomEvent.buildCreateCanSendMessageModel(user_id, userNickname, true), LiveInformation.getInstance()
                            .getRoomInfo().getVoice().getGroup_id());

                    tipDialog.dismiss();
                    getUserList();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    tipDialog.dismiss();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error the tip is closed and the list is not reloaded.
                super.onError(call, response, e);
                tipDialog.dismiss();
            }
        });
    }

    private void getUserList() {
        Api.get_banned_list(LiveInformation.getInstance().getCreaterId(), new GsonCall<JinYanUserList>() {
            @Override
            public void onSuccess(JinYanUserList bean, Call call, Response response) {

                bannedList.clear();
                // addAll needs a non-null list here, so the reply must carry a data field.
                bannedList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int setRes() {
        // Layout shared with the other list dialogs; it must provide recy, title and rl_close.
        return R.layout.room_common_list_dialog;
    }


    @OnClick({R.id.rl_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // hide() keeps the dialog object and bannedList, so the next show() reuses them.
                hide();
                break;
        }
    }
}

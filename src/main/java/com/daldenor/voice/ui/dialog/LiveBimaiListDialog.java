/*
 * Bottom, full-size dialog that lists users from the room's ban-speech list, each row with a
 * button that sends Api.setMicMute with true for that user. show() builds an adapter over
 * bannedList and fills it through getUserList. When the reply to the button's request is ok,
 * delJinyan posts a JinyanDeleteEvent carrying the user id and reloads the list; otherwise it
 * toasts the server's message. bannedList is the single list the adapter owns and is refilled in
 * place.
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
import com.daldenor.voice.event.JinyanDeleteEvent;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.JinYanUserList;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 禁言列表
 */

public class LiveBimaiListDialog extends BaseDialog {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.title)
    TextView title;

    private Context mContext;


    /**
     * Handed to each adapter built in show(); loads replace its contents without swapping the
     * reference.
     */
    private List<JinYanUserList.ListBean> bannedList = new ArrayList<>();
    private BaseQuickAdapter                           adapter;


    public LiveBimaiListDialog(final Context context) {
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
        // A new adapter is built on each show() over the same bannedList, so the previous rows
        // show until the fresh load arrives.
        recy.setAdapter(adapter = new BaseQuickAdapter<JinYanUserList.ListBean, BaseViewHolder>(R.layout.live_common_list_item, bannedList
        ) {
            @Override
            protected void convert(BaseViewHolder helper, JinYanUserList.ListBean item) {
                helper.setText(R.id.name, item.getUser_nickname());
                TextView nameView = helper.getView(R.id.name);
                // The original colors are stored as a tag on the name view itself the first time
                // that view is bound. Each recycled view therefore keeps its own default rather
                // than sharing one field.
                if (nameView.getTag(R.id.name) == null) {
                    nameView.setTag(R.id.name, nameView.getTextColors());
                }
                // is_vip 1 turns the name red; any other value restores the stored default, which
                // clears the red left by an earlier VIP row in a reused view.
                if (item.getIs_vip() == 1) {
                    ((TextView) helper.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.red));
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
                // position maps straight into bannedList because the adapter shows that list.
                JinYanUserList.ListBean user = bannedList.get(position);
                switch (view.getId()) {
                    case R.id.btn:
                        delJinyan(user.getId());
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


    private void delJinyan(String user_id) {
        QMUITipDialog tipDialog = BGViewUtil.getLoadTip(mContext);
        tipDialog.show();
        // The room is named by the voice owner's user_id from the cached room info, while
        // getUserList uses the creator id.
        Api.setMicMute(true, LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = JSON.parseObject(s, HintBean.class);
                // Only an ok reply posts the event and reloads. A refused reply shows the server's
                // msg and leaves the rows as they are.
                if (bean.isOk()) {
                    JinyanDeleteEvent event = new JinyanDeleteEvent();
                    event.setUser_id(user_id);
                    EventBus.getDefault().post(event);

                    tipDialog.dismiss();
                    getUserList();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    tipDialog.dismiss();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error just closes the loading tip; the list is left unchanged.
                super.onError(call, response, e);
                tipDialog.dismiss();
            }
        });
    }

    private void getUserList() {
        Api.getBanSpeechList(LiveInformation.getInstance().getCreaterId(), new GsonCall<JinYanUserList>() {
            @Override
            public void onSuccess(JinYanUserList bean, Call call, Response response) {

                // 保持适配器持有的同一个列表
                bannedList.clear();
                // A null data field leaves the list empty instead of throwing.
                if (bean.getData() != null) {
                    bannedList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int setRes() {
        // Shared list layout; it must provide recy, title and rl_close.
        return R.layout.room_common_list_dialog;
    }


    @OnClick({R.id.rl_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // hide() keeps the dialog and its list for the next show().
                hide();
                break;
        }
    }
}

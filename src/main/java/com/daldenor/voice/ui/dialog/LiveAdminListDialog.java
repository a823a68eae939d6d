/*
 * Shows a bottom, full-size dialog that lists the current room's admins and lets the user remove
 * one. show() sets up the window and a row adapter over adminList, then starts getAdminList to
 * fill it. Tapping a row's btn calls delAdmin, which sends Api.setAdmin with false under a loading
 * tip, posts a SetRoomAdminEvent when the reply is ok, and then reloads the list. adminList is the
 * one list the adapter holds, so every load refills it in place and calls notifyDataSetChanged.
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

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.event.SetRoomAdminEvent;
import com.daldenor.voice.modle.AdminList;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomUserBean;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间管理员列表
 */

public class LiveAdminListDialog extends BaseDialog {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.title)
    TextView title;

    private Context mContext;


    /**
     * Backing list handed to the adapter in show(); getAdminList clears and refills this same
     * instance, so the adapter never needs a new list reference.
     */
    private List<LiveRoomUserBean> adminList = new ArrayList<>();
    private BaseQuickAdapter         adapter;
    /**
     * Name colors taken from the first row bound, before any VIP tint is applied. Non-VIP rows are
     * reset to it when their recycled view last showed red. It stays null until a row is bound.
     */
    private ColorStateList           defaultNameColor;


    public LiveAdminListDialog(final Context context) {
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
        // Runs on each show: window layout, title and a new adapter are set up, then the list is
        // requested again, so the rows follow the server each time the dialog opens.
        super.show();
        setBottomPop();
        setFullDialog();
        setTrans();
        title.setText(getStringStr(R.string.my_admin));

        recy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A new adapter is made on every show(), but always over the same adminList, so rows from
        // the previous load appear until getAdminList returns.
        recy.setAdapter(adapter = new BaseQuickAdapter<LiveRoomUserBean, BaseViewHolder>(R.layout.live_common_list_item, adminList
        ) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomUserBean item) {
                helper.setText(R.id.name, item.getUser_nickname());
                // Captured once, at the first bind, while the view still has its layout colors and
                // before either branch below changes them.
                if (defaultNameColor == null) {
                    defaultNameColor = ((TextView) helper.getView(R.id.name)).getTextColors();
                }
                // Both branches set a color because row views are reused: is_vip 1 gives red, and
                // any other value restores the captured default. Without the else branch, a reused
                // view would keep the red from an earlier VIP row.
                if (item.getIs_vip() == 1) {
                    ((TextView) helper.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    ((TextView) helper.getView(R.id.name)).setTextColor(defaultNameColor);
                }
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                // Registering btn routes taps on it to the item-child listener set below.
                helper.addOnClickListener(R.id.btn);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adminList directly, which holds because the adapter shows
                // exactly this list.
                LiveRoomUserBean keper = adminList.get(position);
                switch (view.getId()) {
                    case R.id.btn:
                        delAdmin(keper.getUser_id(), keper.getUser_nickname());
                        break;
                    case R.id.icon:
                        Common.jumpUserPage(mContext, keper.getUser_id());
                        break;

                }
            }
        });

        adapter.notifyDataSetChanged();
        getAdminList();
    }


    private void delAdmin(String user_id, String userNickname) {
        QMUITipDialog tipDialog = BGViewUtil.getLoadTip(mContext);
        tipDialog.show();

        // The request names the room by the creator id from LiveInformation and the user by
        // user_id; the reply body is read as a HintBean.
        Api.setAdmin(false, LiveInformation.getInstance().getCreaterId(), user_id, new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    // A toast reports the server's answer in both cases, before the event and the
                    // reload below.
                    ToastUtils.showShort(getStringStr(R.string.update_success));
                } else {
                    ToastUtils.showShort(getStringStr(R.string.update_error));
                }
                // The event marking the user with is_admin 0 is posted only when the server
                // reported success. The list is then fetched again, so the rows follow the
                // server's state.
                if (bean.isOk()) {
                    SetRoomAdminEvent event = new SetRoomAdminEvent();
                    event.setUser_id(user_id);
                    event.setIs_admin(0);
                    EventBus.getDefault().post(event);
                }
                tipDialog.dismiss();
                getAdminList();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error only the loading tip is closed; the list is not reloaded and
                // no event is posted here.
                super.onError(call, response, e);
                tipDialog.dismiss();
            }
        });
    }

    private void getAdminList() {
        Api.getAdminList(LiveInformation.getInstance().getCreaterId(), new GsonCall<AdminList>() {
            @Override
            public void onSuccess(AdminList bean, Call call, Response response) {
                // Contents are replaced in place, so the adapter, which holds adminList itself,
                // shows the new rows after notifyDataSetChanged.
                adminList.clear();
                adminList.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int setRes() {
        // The same layout is used by the other two list dialogs in this package; it must contain
        // recy, title and rl_close for the bindings.
        return R.layout.room_common_list_dialog;
    }


    @OnClick({R.id.rl_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // hide() only makes the window invisible; the dialog, its adapter and adminList
                // survive for the next show().
                hide();
                break;
        }
    }
}

/*
 * Console tab of the live room's tab dialog with two actions: opening the admin list dialog, and a
 * confirmed reset that targets every user on the mic except the room creator. setCallBack must be
 * called before any click, because both actions and a successful reset call
 * onDialogFragmentListener.onClose() without a null check. roomCallBack is optional and is checked
 * before use. The reset path runs from the confirm dialog's right button to getSendUID, then
 * clearData, then the API.
 */
package com.daldenor.voice.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.ui.dialog.LiveAdminListDialog;
import com.daldenor.voice.ui.dialog.LiveBaseTabDialogFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveControlFragment extends BaseFragment {
    private RoomCallBack roomCallBack;
    /**
     * Scratch list that each getSendUID call rebuilds.
     */
    private List<MicWheatBean> users = new ArrayList<>();
    private LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live_control, container, false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.console);
    }

    @OnClick({R.id.clear_admin_list, R.id.clear_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_admin_list:
                LiveAdminListDialog dialog = new LiveAdminListDialog(getContext());
                dialog.show();
                // Closes the hosting tab dialog right after the admin list dialog is shown.
                onDialogFragmentListener.onClose();
                break;
            case R.id.clear_ticket:
                new ConfirmDialog(getContext())
                        .setTitle(getContext().getResources().getString(R.string.clean_ml_value))
                        .setContent(getContext().getResources().getString(R.string.confim_clean_ml_value))
                        .setLeftButton(getContext().getResources().getString(R.string.no))
                        .setLiveRoomType()
                        .setRightButton(getContext().getResources().getString(R.string.yes))
                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                // An empty id string means no one except the creator is on the
                                // mic. A toast then replaces the request. getSendUID is called
                                // again for the request itself and rebuilds users each time.
                                if (TextUtils.isEmpty(getSendUID())) {
                                    ToastUtils.showShort(getContext().getResources().getString(R.string.no_people_clean_ml_value));
                                    return;
                                }
                                clearData(getSendUID());
                            }

                            @Override
                            public void onClickLeft() {
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Builds a comma-separated list of user ids from the room's even_wheat entries, skipping the
     * creator. For example, entries with ids creator, 12 and 34 give "12,34". Returns "" when no
     * entry remains.
     */
    private String getSendUID() {
        users.clear();
        for (final MicWheatBean bean : LiveInformation.getInstance().getRoomInfo().getEven_wheat()) {
            if (!bean.getUser_id().equals(LiveInformation.getInstance().getCreaterId())) {
                users.add(bean);
            }
        }

        if (users.size() == 0) {
            return "";
        }

        StringBuilder sendUids = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            // A comma is added only once the builder already holds text, so the first id has no
            // leading comma.
            if (!TextUtils.isEmpty(sendUids.toString())) {
                sendUids.append(",");
            }
            sendUids.append(users.get(i).getUser_id());
        }
        LogUtils.i("getSendUID: " + sendUids.toString());
        return sendUids.toString();
    }

    private void clearData(final String to_user_id) {
        // Sends the voice room owner's id together with the joined target ids.
        Api.doRequestVoiceReset(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), to_user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On success, the room callback learns which ids were reset and the dialog closes.
                // The server's message is shown as a toast whether or not the request succeeded.
                if (HintBean.get(s).isOk()) {
                    if (roomCallBack != null) {
                        roomCallBack.onRoomCallbackClearTicket(to_user_id);
                    }
                    onDialogFragmentListener.onClose();
                }
                ToastUtils.showShort(HintBean.get(s).getMsg());
            }
        });
    }

    /**
     * Returns this so it can be chained when the tab is built. Both listeners must be set before
     * any click.
     */
    public BaseFragment setCallBack(RoomCallBack callBack, LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener) {
        this.roomCallBack = callBack;
        this.onDialogFragmentListener = onDialogFragmentListener;
        return this;
    }
}

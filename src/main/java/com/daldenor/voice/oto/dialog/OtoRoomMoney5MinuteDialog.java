/*
 * A two-button dialog with ConfirmDialog's chained setters and its hide-then-callback order, but
 * with the dialog_oto_money_5_minutes layout and a fixed width. Its ConfirmDialogCallback is its
 * own nested interface, so a listener written for ConfirmDialog cannot be passed here.
 */
package com.daldenor.voice.oto.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

public class OtoRoomMoney5MinuteDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    private ConfirmDialogCallback callback;

    public OtoRoomMoney5MinuteDialog(Context context) {
        super(context);
    }

    public OtoRoomMoney5MinuteDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public OtoRoomMoney5MinuteDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setLeftButton(String text) {
        btnLeft.setText(text);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setRightButton(String text) {
        btnRight.setText(text);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Width is 288 dp, converted to pixels by BGViewUtil.dp2px and passed to setWithSize.
        // ConfirmDialog instead passes the fraction 0.8f to setWith.
        setWithSize(BGViewUtil.dp2px(288.0f));
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_oto_money_5_minutes;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // hide() runs before the callback. With no callback set, a tap only hides the dialog.
        hide();
        switch (view.getId()) {
            case R.id.btn_left:
                if (callback != null)
                    callback.onClickLeft();
                break;
            case R.id.btn_right:
                if (callback != null)
                    callback.onClickRight();
                break;
        }
    }

    /**
     * A separate type from ConfirmDialog.ConfirmDialogCallback, despite having the same name and
     * methods.
     */
    public interface ConfirmDialogCallback {
        void onClickLeft();
        void onClickRight();
    }
}

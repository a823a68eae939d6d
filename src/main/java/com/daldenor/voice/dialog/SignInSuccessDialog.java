/*
 * Centered dialog announcing a sign-in reward: it shows the system currency name and a "+"
 * followed by the reward number from the given data, and the confirm view dismisses it. The
 * constructor stores the data before init, so initView can read it.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.SignInfoBean;

public class SignInSuccessDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.gift_money_type_tv)
    TextView giftTypeTv;
    @BindView(R.id.gift_money_tv)
    TextView moneyTv;

    private Context context;
    private SignInfoBean.dataBean data;

    public SignInSuccessDialog(Context cx, SignInfoBean.dataBean data) {
        super(cx, R.style.accompany_dialog_anim);
        context = cx;
        this.data = data;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_youxin_sign_success_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // Size is a fraction of the screen: 75% of its width and 45% of its height, e.g. 810 by
        // 900 px on a 1080 by 2000 px screen.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.75));
        setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.45));
        initView();
        initClassData();
    }

    @OnClick({R.id.confim_text_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confim_text_tv:
                dismiss();
                break;

        }
    }


    private void initClassData() {
    }


    private void initView() {
        // With null data, both text views keep the text given by the layout.
        if (this.data==null){
            return;
        }
        giftTypeTv.setText(""+ConfigModel.getInitData().getSystem_currency_name());
        // A number of 10 is shown as "+10".
        moneyTv.setText("+"+this.data.getNumber());

    }
}

/*
 * Shows a white, rounded consent dialog sized from the screen, whose text joins two string
 * resources and turns two fixed character ranges into blue links. Tapping the first range opens
 * the terms page and the second the privacy page, each with a URL read from ConfigModel at tap
 * time. The agree and refuse buttons each call the listener and then dismiss, so
 * setRulesClickListener must be called before either is tapped. The span offsets assume the joined
 * text places the link words at exactly those positions.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.WebViewActivity;

public class InitUserRuleDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.dialog_rules_tv)
    TextView dialogRulesTv;
    RulesClickListener rulesClickListener;


    public InitUserRuleDialog(Context context) {
        // Created with the dialogBlackBg style.
        super(context, R.style.dialogBlackBg);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_user_rule_layout);
        ButterKnife.bind(this);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(15));
        // Sixty percent of screen width and thirty percent of height, e.g. a 1080 by 2340 screen
        // gives 648 by 702 pixels.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.6));
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.3));
        paddings(0);
        initView();
        initData();
    }

    private void initView() {
        // The newline between the two strings counts toward the span offsets below.
        String rulesStr = getStringStr(R.string.private_rules_f) +
                "\n" + getStringStr(R.string.private_rules_s);
        SpannableString spannableString = new SpannableString(rulesStr);
        // End is exclusive, so characters 66 to 73 are coloured, eight in all.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),
                66, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 66~74 颜色
        // Covers characters 75 to 80; character 74 between the two links stays plain.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),
                75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same range as the first blue span, so the coloured text is the tappable text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                WebViewActivity
                        .openH5Activity(getContext(),
                                false,
                                getStringStr(R.string.terms_of_service),
                                ConfigModel.getInitData().getApp_h5().getUser_clause_url());
            }
        }, 66, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                WebViewActivity
                        .openH5Activity(getContext(),
                                false,
                                getStringStr(R.string.private_of_service),
                                ConfigModel.getInitData().getApp_h5().getPrivate_clause_url());
            }
        }, 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.
        dialogRulesTv.setMovementMethod(LinkMovementMethod.getInstance());
        dialogRulesTv.setText(spannableString);
    }

    private void initData() {

    }

    @OnClick({R.id.dialog_rules_disagree, R.id.dialog_rules_agree})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_rules_disagree:
                // Listener is called before dismiss, so it runs while the dialog is still showing.
                rulesClickListener.onRefuseClickListener();
                dismiss();
                break;
            case R.id.dialog_rules_agree:
                rulesClickListener.onAgreeClickListener();
                dismiss();
                break;
        }
    }


    public void setRulesClickListener(RulesClickListener rulesClickListener) {
        this.rulesClickListener = rulesClickListener;
    }


    public interface RulesClickListener {
        void onRefuseClickListener();

        void onAgreeClickListener();
    }
}

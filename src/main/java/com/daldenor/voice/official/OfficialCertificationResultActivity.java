/*
 * Shows the outcome of an official certification request, with the third step of the progress
 * header highlighted. initView styles the status bar and top bar and then asks the server for the
 * current state. The response callback writes a status text into officialTipTv, or shows the
 * server message as a toast when the response code is not 1. The work button clears the task and
 * opens MainActivity on tab position 2, and the back button only finishes this screen.
 */
package com.daldenor.voice.official;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.json.OfficialAuthStateBean;
import com.daldenor.voice.ui.MainActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 官方认证结果页面
 */
public class OfficialCertificationResultActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;  //顶部条

    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;

    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;

    @BindView(R.id.official_certification_success_tv)
    TextView officialTipTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_official_certification_result_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The translucent status bar lets the layout draw under it, and light mode switches the
        // status-bar icons to dark so they stay visible on a light top bar.
        QMUIStatusBarHelper.translucent(this);
      StatusBarUtil.setLightMode(this);
        // The back button is given the id all_backbtn and uses this activity as its listener, so
        // its taps reach the all_backbtn case in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.official_verfy));
        // On this screen only the third step is highlighted, which marks the certification flow as
        // being at its last step.
        selectTopNum(thirdNumTv, thirdTitleTv);

        getCertificationState();
    }

    private void getCertificationState() {
        // The request is asynchronous, so officialTipTv keeps its layout text until the callback
        // sets it.
        Api.getOfficialCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OfficialAuthStateBean bean = new Gson().fromJson(s, OfficialAuthStateBean.class);
                // A code of 1 is treated as success. Any other code shows the server's message,
                // and the tip text is left unchanged.
                if (bean.getCode() == 1) {
                    OfficialAuthStateBean.DataBean data = bean.getData();
                    if (data != null) {
                        // A status outside 0, 1 and 2 matches no case and leaves the tip text as
                        // it was.
                        switch (data.getStatus()) {
                            case 0:  //审核中
                                officialTipTv.setText(getString(R.string.people_img_masking));
                                break;
                            case 1:  //审核通过
                                officialTipTv.setText(getString(R.string.verify_success));
                                break;
                            case 2:  //未通过
                                officialTipTv.setText(getString(R.string.verify_reject));
                                // Besides the generic rejection text, the server's refusal reason
                                // is shown briefly as a toast.
                                ToastUtils.showShort(data.getRefuse_info());
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures get only the default callback handling, so the tip text stays unchanged
                // and nothing is shown to the user here.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Only the work view is bound through this annotation. The back button reaches this method
     * through the listener set in initView.
     */
    @OnClick(R.id.official_certification_work_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.official_certification_work_tv:
                // Tab position 2 is passed to MainActivity as its "currentItem" extra.
                toMainActiviry(2);
                break;
        }
    }

    /**
     * Marks a step as current: white text on a yellow circle for the number, and dark text for its
     * title.
     */
    private void selectTopNum(TextView textView, TextView tvtitle) {
        textView.setBackgroundResource(R.drawable.yellow_circle_bac);
        textView.setTextColor(Color.parseColor("#ffffff"));
        tvtitle.setTextColor(Color.parseColor("#323232"));
    }


    private void toMainActiviry(int position) {
        Intent main = new Intent(this, MainActivity.class);
        main.putExtra("currentItem", position);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // MainActivity becomes the root and back cannot return to this screen.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String msg) {

    }
}

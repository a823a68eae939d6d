/*
 * Shows the outcome of an anchor certification and lets the user change a profile label. initView
 * sets up the top bar and grid, then requestUserData loads the profile to choose between the plain
 * label text and the UserLabelView chips; initData loads the certification record, maps its status
 * to a title and shows its images. The cancel button asks for confirmation, then opens
 * AnchorCertificationActivity to certify again; the label button opens UserLabelDialog and saves
 * the chosen label. userLabel is shared by the profile load, the dialog and the save request.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FullyGridLayoutManager;
import com.daldenor.voice.adapter.GridImageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dynamic.adaper.DynamicImgAdapter;
import com.daldenor.voice.dynamic.bean.DynamicListModel;
import com.daldenor.voice.dynamic.bean.ImageListBean;
import com.daldenor.voice.json.JsonRequestAnchorInfoBean;
import com.daldenor.voice.json.JsonRequestUser;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.daldenor.voice.modle.EditBean;
import com.daldenor.voice.ui.dialog.UserLabelDialog;
import com.daldenor.voice.widget.UserLabelView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主播认证结果
 */
public class AnchorCertificationResultActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.anchor_cer_card_rv)
    RecyclerView cardUploadRv;

    @BindView(R.id.real_name_cer_state_title_tv)
    TextView realNameTitleTv;

    @BindView(R.id.user_label_view)
    UserLabelView user_label_view;

    @BindView(R.id.redact_label_tv)
    TextView tvLabel;

    /**
     * Never assigned; the images are shown through DynamicImgAdapter instead.
     */
    private GridImageAdapter adapter;


    /**
     * Label text: first set from the profile, replaced by a dialog choice, then sent by
     * saveUserDataLadel.
     */
    private String userLabel;

    /**
     * Looked up with findViewById in initView rather than bound like the other views.
     */
    private TextView signTv;
    private UserData userData;

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.anchor_certification_result_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        signTv = findViewById(R.id.redact_sign_tv);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.anchor_verfy));
        // Grid for the certification images; initData later swaps in a plain GridLayoutManager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AnchorCertificationResultActivity.this, 3, GridLayoutManager.VERTICAL, false);
        cardUploadRv.setLayoutManager(manager);
        requestUserData();
    }


    /*
     * 请求用户数据
     */
    private void requestUserData() {
        // Sends the uId and uToken fields with the request.
        Api.getUserDataAtCompile(uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The same response is parsed twice: JsonRequestUser supplies userData, and
                // EditBean supplies the label string.
                JsonRequestUser jsonRequestUser = JsonRequestUser.getJsonObj(s);
                if (jsonRequestUser.getCode() == 1) {
                    Log.i("TAG---------", s);
                    userData = jsonRequestUser.getData();
                    EditBean editBean = new Gson().fromJson(s, EditBean.class);
                    EditBean.DataBean dataBean = editBean.getData();
                    userLabel = dataBean.getLabel();
                    // A non-empty getLadel hides the chips and shows the text view; otherwise the
                    // chips show the EditBean label on bg_label_home_lost in colour 666666 at size
                    // 12.
                    if (!TextUtils.isEmpty(userData.getLadel())) {
                        user_label_view.setVisibility(View.GONE);
                        tvLabel.setVisibility(View.VISIBLE);
                    } else {
                        user_label_view.setVisibility(View.VISIBLE);
                        tvLabel.setVisibility(View.GONE);
                        user_label_view.setLabels(dataBean.getLabel(), R.drawable.bg_label_home_lost, getResources().getColor(R.color.color_666666), 12);
                    }

                } else {
                    showToastMsg(jsonRequestUser.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network error closes the screen through finishNow.
                finishNow();
            }
        });
    }

    @Override
    protected void initData() {
        Api.getAnchorCerInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The status becomes a string so setTextState can switch on it: status 1 gives
                // "1".
                final JsonRequestAnchorInfoBean anchorInfoBean = new Gson().fromJson(s, JsonRequestAnchorInfoBean.class);
                if (anchorInfoBean.getCode() == 1) {
                    JsonRequestAnchorInfoBean.DataBean data = anchorInfoBean.getData();
                    setTextState(realNameTitleTv, data.getStatus() + "");
                    EditBean bean = new Gson().fromJson(s,EditBean.class);
                    List<ImageListBean> imgList = data.getImg_list();
                    // The image list is wrapped in a DynamicListModel because DynamicImgAdapter
                    // takes a model.
                    DynamicListModel model = new DynamicListModel();
                    model.setImg_list(imgList);

                    cardUploadRv.setLayoutManager(new GridLayoutManager(getNowContext(), 3));
                    DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(getNowContext(), model);
                    cardUploadRv.setAdapter(dynamicImgAdapter);
                } else {
                    ToastUtils.showShort(anchorInfoBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }


    /**
     * Maps status "0", "1", "2" and "4" to their titles; any other value, such as "3", leaves the
     * title as it was.
     */
    public void setTextState(TextView titleTv, String state) {
        switch (state) {
            case "0":
                titleTv.setText(getString(R.string.realname_verfy_under_review));
                break;
            case "1":
                titleTv.setText(getString(R.string.congratulations_auth_success));
                break;
            case "2":
                titleTv.setText(getString(R.string.realname_verfy_under_faild));
                break;
            case "4":
                titleTv.setText(getString(R.string.un_verfy));
                break;
            default:
                break;
        }

    }

    /**
     * The back button reaches this method through the listener set in initView, not through the
     * annotation.
     */
    @OnClick({R.id.anchor_certification_cancel_tv,R.id.redact_label})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.anchor_certification_cancel_tv:
                final YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
                // The message is the restart question with "?" appended, followed by the two
                // button labels.
                youXinStyleTextDialog.setContent(getString(R.string.comfim_restar_verfy) + "?", getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
                youXinStyleTextDialog.show();
                youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // Confirming opens the submission screen without finishing this one.
                        final Intent intent = new Intent(AnchorCertificationResultActivity.this, AnchorCertificationActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
            case R.id.redact_label:
                clickLabel();
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    /*
     * 修改标签
     */
    private void clickLabel() {
        // A chosen label is shown, stored and saved straight away.
        UserLabelDialog userLabelDialog = new UserLabelDialog(AnchorCertificationResultActivity.this, new UserLabelDialog.UserLabelCallBack() {
            @Override
            public void selectLabel(String curentLable) {
                // After a choice the chips are shown in place of the text view, whichever of the
                // two was showing before.
                user_label_view.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                user_label_view.setLabels(curentLable, R.drawable.bg_label_home_lost, getResources().getColor(R.color.color_666666), 12);
                userLabel = curentLable;
                saveUserDataLadel();
            }
        });
        userLabelDialog.showBottom();
    }

    /**
     * 保存用户标签
     */
    private void saveUserDataLadel() {
        // Sends uid, token and the current userLabel; each empty boolean array passes no replace
        // flag to put.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uId, new boolean[0]);
        httpParams.put("token", uToken, new boolean[0]);
        httpParams.put("label", userLabel, new boolean[0]);
        Api.saveUserDataLadel(httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response is only logged, so a failed save leaves the new label on screen.
                Log.i("TAG----------", s);
            }
        });
    }

}

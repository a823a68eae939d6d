/*
 * Collects real-name verification data: a name, a phone number, an ID number and photos of both
 * sides of an ID card. Each card area records which side is being picked in selectImgLocation and
 * opens a single-image picker; onActivityResult reads that field to store the picked item and show
 * its preview. On submit, the text fields are checked in order, and the first failing check shows
 * a toast and stops. Both photos are then uploaded in one call, whose success callback sends the
 * text values together with the two returned URLs. A successful response opens the result screen
 * and closes this one.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestCetState;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RealNameCertificationActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.right_id_card_iv)
    ImageView rightIdCardIv;
    @BindView(R.id.left_id_card_iv)
    ImageView leftIdCardIv;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.real_phone_et)
    EditText realPhoneEt;
    @BindView(R.id.real_id_num_et)
    EditText realIdNumEt;


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_layout;
    }

    @Override
    protected void onUserLeaveChatRoom(String errorMsg) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //设置状态栏白底黑字（安卓6.0以上才支持）
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.realname_verfy));
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.real_name_certification_submit_tv, R.id.left_id_card_rl, R.id.right_id_card_rl})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // all_backbtn is not in the OnClick list. It arrives here because initView registers
            // this activity as the listener of the top bar's back button.
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.left_id_card_rl:
                // The side is recorded before the picker opens because the result arrives later in
                // onActivityResult, which reads it: 1 means the left picture and 2 the right.
                selectImgLocation = 1;
                selectImg();
                break;
            case R.id.right_id_card_rl:
                selectImgLocation = 2;
                selectImg();
                break;
            case R.id.real_name_certification_submit_tv:
                // The values are copied into fields because the upload callback sends them after
                // this method has returned.
                realNameStr = realNameEt.getText().toString();
                realPhoneStr = realPhoneEt.getText().toString();
                realIdNumStr = realIdNumEt.getText().toString();
                // Checks run in a fixed order: name, phone present, phone format, ID number
                // present, ID format, left picture, right picture. For example, an empty name
                // stops at the first check even if everything else is missing too.
                if (TextUtils.isEmpty(realNameStr)) {
                    ToastUtils.showShort(getString(R.string.relaname_cant_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(realPhoneStr)) {
                    ToastUtils.showShort(getString(R.string.phone_cant_be_empty));
                    return;
                }

                if (!Utils.isMobile(realPhoneStr)) {
                    ToastUtils.showShort(getString(R.string.phone_irregular));
                    return;
                }

                if (TextUtils.isEmpty(realIdNumStr)) {
                    ToastUtils.showShort(getString(R.string.ic_cant_be_empty));
                    return;
                }
                if (!Utils.isIDCardNo(realIdNumStr)) {
                    ToastUtils.showShort(getString(R.string.id_irregular));
                    return;
                }

                // Each picture stays null until the picker has returned an image for that side.
                if (leftIdCardStr == null) {
                    ToastUtils.showShort(getString(R.string.idcard_positive_cant_be_empty));
                    return;
                }
                if (rightIdCardStr == null) {
                    ToastUtils.showShort(getString(R.string.idcard_nagetive_cant_be_empty));
                    return;
                }
                // The dialog is hidden by a failed upload or in the submit request's callbacks.
                showLoadingDialog(getString(R.string.loading_upload_data));
                uploadImg();
                break;
        }
    }

    private FileUploadUtils fileUploadUtils;
    private String realNameStr;
    private String realPhoneStr;
    private String realIdNumStr;



    private void uploadImg() {
        List<LocalMedia> fileList = new ArrayList<>();
        // The left picture is added first and the right one second; the callback sends get(0) and
        // get(1) in those same positions.
        fileList.add(leftIdCardStr);
        fileList.add(rightIdCardStr);
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, fileList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> fileUrl) {
                // The submit request starts only after both pictures are uploaded, and it uses the
                // strings captured when the button was clicked.
                Api.toUploadRealNameData(realNameStr, realPhoneStr, realIdNumStr, fileUrl.get(0), fileUrl.get(1), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestCetState tempObj = JSON.parseObject(s, JsonRequestCetState.class);
                        // On code 1 the result screen opens and this one finishes, so going back
                        // does not return to the filled form. Other codes show the server's
                        // message.
                        if (tempObj.getCode() == 1) {
                            Intent intent = new Intent(RealNameCertificationActivity.this, RealNameCertificationResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(tempObj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed submit only hides the dialog; the pictures are uploaded again
                        // on the next submit.
                        hideLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * Picks a single image.
     */
    private void selectImg() {
        // Opens an image-only gallery limited to one pick; the choice comes back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(RealNameCertificationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private List<LocalMedia> selectList = new ArrayList<>();
    private LocalMedia rightIdCardStr;
    private LocalMedia leftIdCardStr;
    /**
     * Starts at -1 before any pick; onActivityResult treats every value other than 1 as the right
     * side.
     */
    private int selectImgLocation = -1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取选择器返回的图片
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first item is used, since the picker allows a single selection.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectImgLocation == 1) {
                    leftIdCardStr = selectList.get(0);
                    toSetImg(leftIdCardIv, selectList.get(0).getPath());
                } else {
                    rightIdCardStr = selectList.get(0);
                    toSetImg(rightIdCardIv, selectList.get(0).getPath());
                }
            }
        }

    }

    /**
     * Shows a picked local file centre-cropped, with a grey placeholder while it loads and all
     * disk caching enabled.
     */
    private void toSetImg(ImageView imageView, String path) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.colorGray1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}

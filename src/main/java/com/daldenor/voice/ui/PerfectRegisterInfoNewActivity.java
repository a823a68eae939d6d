/*
 * Collects a nickname, a sex choice, a birthday and a square-cropped avatar from a user who
 * arrives with a UserModel extra, uploads the avatar, sends the profile to the server and then
 * logs in. Every input change (nickname edit, sex tap, date pick, photo result) calls setBtn,
 * which runs checkData to switch the submit button between its enabled and disabled look.
 * Submission is a chain: submitInfo validates again, FileUploadUtils uploads the one file, the
 * first returned URL goes to Api.doRequestPerfectInfo, and a code of 1 hands the updated model to
 * LoginUtils.doLogin, whose callback hides the loading dialog.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.PathUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestPerfectRegisterInfo;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.ui.dialog.BirthdayDialog;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.UserSexAgeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PerfectRegisterInfoNewActivity extends BaseActivity implements TextWatcher {
    /**
     * Intent extra key under which initData reads the Parcelable UserModel; if it is absent,
     * submitInfo returns before uploading.
     */
    public static final String USER_LOGIN_INFO = "USER_LOGIN_INFO";

    private CircleImageView mIvUserHear;
    private EditText mEtUserNickname;
    @BindView(R.id.et_date)
    TextView et_date;
    /**
     * 0 means no choice yet; 1 and 2 are set by the man and woman rows and passed unchanged to the
     * server request.
     */
    private int sex = 0;
    private UserModel userModel;
    /**
     * Result of the picture selector; only element 0 is read, as the avatar file.
     */
    private List<LocalMedia> localMediaList;
    private FileUploadUtils fileUploadUtils;

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.man_uslv)
    UserSexAgeView man_uslv;
    @BindView(R.id.woman_uslv)
    UserSexAgeView woman_uslv;
    @BindView(R.id.bg)
    View bg;

    /**
     * Raw string from BirthdayDialog, sent to the server as is; the on-screen field shows a
     * derived age instead when parsing works.
     */
    private String birthday;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_perfect_info_new;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Makes the status bar translucent with dark icons, stores 1 under "new_welfare" in the
     * "voice" preferences, wires the avatar tap and the nickname watcher by hand, and draws both
     * sex rows unselected with the submit button starting unclickable.
     */
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        SPUtils.getInstance("voice").put("new_welfare",1);
        mIvUserHear = findViewById(R.id.iv_avatar);
        mEtUserNickname = findViewById(R.id.et_name);
        mIvUserHear.setOnClickListener(this);
        mEtUserNickname.addTextChangedListener(this);
        fileUploadUtils = new FileUploadUtils(getNowContext());
        btn_submit.setClickable(false);
        man_uslv.setDatas(false,1, getString(R.string.man_one));
        woman_uslv.setDatas(false, 2, getString(R.string.woman_one));
    }

    @Override
    protected void initData() {
        userModel = getIntent().getParcelableExtra(USER_LOGIN_INFO);
    }

    @OnClick({R.id.btn_submit,R.id.man_uslv,R.id.woman_uslv,R.id.close,R.id.et_date})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // 选择图片
                selectPhoto();
                break;
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.man_uslv:
                // Picking one row redraws both, so exactly one appears selected; setBtn then
                // re-evaluates the button.
                man_uslv.setDatas(true,1, getString(R.string.man_one));
                woman_uslv.setDatas(false, 2, getString(R.string.woman_one));
                sex = 1;
                setBtn();
                break;
            case R.id.et_date:
                new BirthdayDialog(this).show(new BirthdayDialog.DateSelectCallBack() {
                    @Override
                    public void onSelect(String date) {
                        birthday=date;
                        try {
                            // Example: if getAge computes 25 from the parsed date, the field shows
                            // "25"; if parsing throws, the raw date string is shown instead, and
                            // birthday keeps the raw value either way, so checkData still counts
                            // it as filled.
                            int age=Utils.getAge(Utils.parse(birthday));
                            et_date.setText(age+"");
                            setBtn();
                        }catch (Exception e){
                            e.printStackTrace();
                            et_date.setText(birthday);
                            setBtn();
                        }
                    }
                });
                break;
            case R.id.woman_uslv:
                sex = 2;
                man_uslv.setDatas(false,1, getString(R.string.man_one));
                woman_uslv.setDatas(true, 2, getString(R.string.woman_one));
                setBtn();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Returns true only when the nickname is non-empty, a sex is chosen, a photo was picked, a
     * birthday is set and the first photo's path exists on disk; any single missing item gives
     * false, and no message is shown.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(mEtUserNickname.getText().toString())) {
            return false;
        }
        if (sex == 0) {
            return false;
        }
        if (localMediaList == null || localMediaList.size() == 0) {
            return false;
        }else {
            if (TextUtils.isEmpty(birthday)){
                return false;
            }else {
                File file = new File(PathUtils.getLocalMediaPath(localMediaList.get(0)));
                if (!file.exists()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The two states differ in clickability, background drawable and text colour, so the button
     * always reflects the data checked at the latest input change.
     */
    private void setBtn() {
        if (checkData()){
            btn_submit.setClickable(true);
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_select_bac);
            btn_submit.setTextColor(Color.parseColor("#FFFFFFFF"));
        }else {
            btn_submit.setClickable(false);
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_unselect_bac);
            btn_submit.setTextColor(Color.parseColor("#FF999999"));
        }
    }

    /**
     * Repeats the checks of checkData with a toast per failure and adds a dirty-word check on the
     * nickname and a required userModel; the birthday is passed as held, with no check here.
     */
    private void submitInfo() {
        String userNickname = mEtUserNickname.getText().toString();
        if (TextUtils.isEmpty(userNickname)) {
            showToastMsg(getString(R.string.reg_nickname_not_empty));
            return;
        }
        // A false result from the filter rejects the nickname before any upload starts.
        if(!CommonUtils.dirtyWordFilter(userNickname)){
            ToastUtils.showShort(getString(R.string.nickname_edit_faild));//昵称编辑失败
            return;
        }
        if (sex == 0) {
            showToastMsg(getString(R.string.reg_plase_select_sex));
            return;
        }
        if (localMediaList == null || localMediaList.size() == 0) {
            showToastMsg(getString(R.string.reg_plase_upload_headimg));
            return;
        }
        String filePath = PathUtils.getLocalMediaPath(localMediaList.get(0));
        File file = new File(filePath);
        if (!file.exists()) {
            showToastMsg(getString(R.string.file_not_fount));
            return;
        }
        // Without the model there is no id or token for the request, so the method stops before
        // the dialog opens.
        if (userModel == null) {
            return;
        }
        // The loading dialog opened here is hidden on each exit: upload error, empty URL list,
        // non-1 server code, network error, or the login callback.
        showLoadingDialog(getString(R.string.loading_upload_data));
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, fileList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> fileUrlList) {
                // An empty URL list only hides the dialog, with no message.
                if (fileUrlList.size() != 0) {
                    // The user id and token come from the model passed in; the first uploaded URL
                    // becomes the avatar.
                    Api.doRequestPerfectInfo(userModel.getId(), userModel.getToken(), userNickname,
                            sex, fileUrlList.get(0),birthday,new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    JsonRequestPerfectRegisterInfo infoBase = JsonRequestPerfectRegisterInfo.getJsonObj(s, JsonRequestPerfectRegisterInfo.class);
                                    // On code 1 the nickname and avatar echoed by the server, not
                                    // the local values, are copied into the model along with sex
                                    // before login.
                                    if (infoBase.getCode() == 1) {
                                        userModel.setUser_nickname(infoBase.getData().getUser_nickname());
                                        userModel.setAvatar(infoBase.getData().getAvatar());
                                        userModel.setSex(sex);
                                        LoginUtils.doLogin(getNowContext(), true, true, userModel,
                                                new LoginUtils.LoginCallback() {
                                                    @Override
                                                    public void onLoginFinish() {
                                                        // 登录完成,隐藏加载框
                                                        hideLoadingDialog();
                                                    }
                                                });
                                    } else {
                                        hideLoadingDialog();
                                        showToastMsg(infoBase.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Any network failure gives the same generic upload-error
                                    // toast.
                                    hideLoadingDialog();
                                    showToastMsg(getString(R.string.upload_data_error));
                                }
                            });
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Single image, forced 1:1 crop, compressed. The result arrives in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片
                .maxSelectNum(1)// 最大数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Ignores cancelled picks and other request codes; a successful pick replaces the previous
     * list and previews the first image decoded at full size from its local path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            localMediaList = PictureSelector.obtainMultipleResult(data);
            // 选择照片
            if (localMediaList.size() > 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(PathUtils.getLocalMediaPath(localMediaList.get(0)));
                mIvUserHear.setImageBitmap(bitmap);
            }
            // Runs even when the list comes back empty, which turns the button back to its
            // disabled look.
            setBtn();
        }
    }

    /**
     * Launches with no extras, so initData finds no UserModel.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PerfectRegisterInfoNewActivity.class));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only this watcher callback is used; the button state is recomputed after each nickname edit,
     * including deletions down to empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setBtn();
    }
}

/*
 * Runs the voice room settings screen in one of two modes, picked by the "model" intent extra.
 * With "creat" it fetches the theme list and background list, then, once microphone permission is
 * granted, validates the form and sends a create request that returns RESULT_OK to the caller. Any
 * other mode loads the existing room for the passed user id, fills the form, and fetches the
 * themes only after selectThemeId is known so the saved theme can be reselected. Only "edit" adds
 * a save button, which sends an update and posts an EventBus event. The fields themeId, roomBacId,
 * roomThumbUrl and isLock hold the form state, written by network callbacks, the theme grid and
 * picker results, and read by both validators.
 */
package com.daldenor.voice.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.RoomSettingThemeAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.UpdateRoomSettingMessages;
import com.daldenor.voice.json.RoomSettingThemeBean;
import com.daldenor.voice.modle.BackGroudList;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.ui.fragment.AdminSetActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//房间设置
public class RoomSettingActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.room_setting_room_name_et)
    EditText roomSettingRoomNameEt;
    @BindView(R.id.room_setting_room_tip_et)
    EditText roomSettingRoomTipEt;
    @BindView(R.id.room_setting_theme_rv)
    RecyclerView roomSettingThemeRv;
    /**
     * Backing list handed to the theme adapter. It is cleared and refilled in place, then the
     * adapter is notified, so the adapter keeps seeing the same list object.
     */
    private final List<RoomSettingThemeBean.DataBean> themeList = new ArrayList<>();
    private RoomSettingThemeAdapter roomSettingThemeAdapter;
    /**
     * Built in initView; onActivityResult checks it for null before starting an upload.
     */
    private FileUploadUtils mFileUploadUtils;
    @BindView(R.id.room_icon_iv)
    ImageView roomIconIv;
    @BindView(R.id.room_setting_background_tv)
    TextView roomSettingBacIdTv;
    @BindView(R.id.room_setting_lock_iv)
    ImageView roomSettingLockIv;
    @BindView(R.id.room_setting_clock_ll)
    LinearLayout roomSettingClockLl;
    @BindView(R.id.room_setting_pwd_et)
    EditText roomSettingPwdEt;
    @BindView(R.id.room_setting_admin_ll)
    LinearLayout roomSettingAdminLl;
    @BindView(R.id.room_setting_room_info_ll)
    LinearLayout roomSettingInfoLl;
    @BindView(R.id.room_setting_creat_room_ll)
    TextView roomSettingCreatTv;
    /**
     * Kept from the picker result so the upload callback can preview the first item's local file.
     */
    private List<LocalMedia> selectList;
    /**
     * -1 means no theme chosen, and both validators reject it. It is set by a tap in the grid or
     * by setThemeSelect.
     */
    private int themeId = -1;
    /**
     * Empty means no background. It is filled from the first background list entry in create mode,
     * from the server's voice_bg when editing, or from RoomBackgroundActivity's result.
     */
    private String roomBacId = "";
    private String roomNameStr;
    private String roomTipStr;
    /**
     * Remote URL of the cover image, taken from a finished upload or from the room's stored
     * avatar.
     */
    private String roomThumbUrl;
    private String roomPwdStr = "";
    //-1不上锁 1上锁
    private int isLock = -1;
    /**
     * Kept so that a new permission dialog is not opened while one is still showing.
     */
    private PremissionDialog voicePremissionDialog;
    /**
     * Request code that onActivityResult uses to recognise the background picker's result.
     */
    public static final int ROOM_BACKGROUND = 1235;
    /**
     * Anything other than "creat" takes the load-existing-room path; only "edit" also gets the
     * save button.
     */
    private String model;
    /**
     * 0 means there is nothing to preselect. In edit mode it is set from the room's voice_type
     * before the themes are fetched.
     */
    private int selectThemeId = 0;
    /**
     * roomId, userId and groupId come from the intent only outside create mode. They are forwarded
     * to the admin/guest screen, the room detail screen and the update call.
     */
    private String roomId;
    private String userId;
    private String groupId;
    @BindView(R.id.room_setting_host_ll)
    LinearLayout roomSettingHostLl;

    @Override
    protected void initSet() {
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this); //设置状态栏全透明
        StatusBarUtil.setLightMode(this);
        // The back button is registered by hand with the all_backbtn id, which onClick routes to
        // finish().
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.room_setting));
        mFileUploadUtils = new FileUploadUtils(getNowContext());
        model = getIntent().getStringExtra("model");
        // Create mode hides the lock, admin and room-info rows, shows the create button, and
        // starts both list requests.
        if ("creat".equals(model)) {
            roomSettingClockLl.setVisibility(View.GONE);
            roomSettingAdminLl.setVisibility(View.GONE);
            roomSettingInfoLl.setVisibility(View.GONE);
            roomSettingCreatTv.setVisibility(View.VISIBLE);
            getThemeData();
            getBackGroundData();
        } else {
            roomSettingClockLl.setVisibility(View.VISIBLE);
            roomSettingCreatTv.setVisibility(View.GONE);
            roomSettingInfoLl.setVisibility(View.VISIBLE);
            String create_id = getIntent().getStringExtra("create_id");
            // The host and admin rows are made visible only when the room's creator id equals the
            // logged-in user's id.
            if (null != create_id && create_id.equals(SaveData.getInstance().getId())) {
                roomSettingHostLl.setVisibility(View.VISIBLE);
                roomSettingAdminLl.setVisibility(View.VISIBLE);
            }
            roomId = getIntent().getStringExtra("roomid");
            userId = getIntent().getStringExtra("userid");
            groupId = getIntent().getStringExtra("groupid");
            // Fills the form from the server and then chains getThemeData.
            getLiveRoomInfo(userId);

        }
        // The save button's right_btn id is handled in onClick by editRoomInfo.
        if ("edit".equals(model)) {
            Button rightbtn = qmuiTopBar.addRightTextButton(getString(R.string.save), R.id.right_btn);
            rightbtn.setOnClickListener(this);
            rightbtn.setTextColor(Color.parseColor("#333333"));
        }
        // The adapter is built here after the requests above have been started. Their callbacks
        // call roomSettingThemeAdapter, so it must exist by the time they return.
        initThemeRv();
    }

    private void initThemeRv() {
        // Four-column grid of themes.
        roomSettingThemeRv.setLayoutManager(new GridLayoutManager(getNowContext(), 4));
        roomSettingThemeAdapter = new RoomSettingThemeAdapter(getNowContext(), themeList);
        roomSettingThemeRv.setAdapter(roomSettingThemeAdapter);
        roomSettingThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped item is marked selected and its id stored in
                // themeId, and every other item is cleared. For example, tapping position 2 of 5
                // leaves only item 2 selected.
                for (int i = 0; i < themeList.size(); i++) {
                    if (i == position) {
                        themeId = themeList.get(i).getId();
                        themeList.get(i).setSelect(true);
                    } else {
                        themeList.get(i).setSelect(false);
                    }
                }
                roomSettingThemeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The annotation binds these layout views. The back and save buttons are wired by hand in
     * initView, but they land in the same switch.
     */
    @OnClick({R.id.room_setting_background_ll, R.id.room_setting_lock_iv, R.id.room_icon_info_rl, R.id.room_setting_host_ll, R.id.room_setting_admin_ll, R.id.room_setting_room_info_ll, R.id.room_setting_creat_room_ll})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.right_btn: //保存
                editRoomInfo();
                break;
            case R.id.room_setting_background_ll: //选择背景图
                clickSettingBackground();
                break;
            case R.id.room_icon_info_rl: //选择封面图
                clickRoomIconInfo();
                break;
            case R.id.room_setting_lock_iv: //房间锁
                clickRoomSettingLock();
                break;
            case R.id.room_setting_creat_room_ll: //创建房间
                toCheckVoicePermission();
                break;
            case R.id.room_setting_admin_ll: //管理员
                clickSettingHost(true);
                break;
            case R.id.room_setting_host_ll: //嘉宾
                clickSettingHost(false);
                break;
            case R.id.room_setting_room_info_ll: //房间资料
                clickRoomDetailData();
                break;
            default:
                break;
        }
    }

    //嘉宾，管理员设置
    private void clickSettingHost(boolean isAdmin) {
        // One screen serves both admins and guests; the isAdminSett flag tells it which list to
        // manage.
        Intent intent = new Intent(getNowContext(), AdminSetActivity.class);
        intent.putExtra("id", roomId);
        intent.putExtra("voiceId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isAdminSett", isAdmin);
        startActivity(intent);
    }
    //打开房间资料
    private void clickRoomDetailData() {
        Intent intent = new Intent(getNowContext(), RoomDetailActivity.class);
        intent.putExtra("VOICE_ID", userId);
        startActivity(intent);
    }

    //点击房间加锁
    private void clickRoomSettingLock() {
        // Toggles the lock. Locking requires a non-empty password, while unlocking clears the
        // field. For example, with isLock -1 and "123456" typed, isLock becomes 1 and the icon
        // turns on; a second tap empties the field and sets isLock back to -1.
        roomPwdStr = roomSettingPwdEt.getText().toString().trim();
        if (isLock == -1) {
            if (TextUtils.isEmpty(roomPwdStr)) {
                ToastUtils.showShort(getString(R.string.create_room_password_verity));
                return;
            }
            isLock = 1;
        } else {
            roomSettingPwdEt.setText("");
            isLock = -1;
        }
        editLockIvState();
    }

    //点击选择房间封面
    private void clickRoomIconInfo() {
        // Picks a single image, cropped to a square and compressed. The result comes back in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //选择背景图
    private void clickSettingBackground() {
        Intent intent = new Intent(RoomSettingActivity.this, RoomBackgroundActivity.class);
        // The chosen background id comes back in the "bacground" extra, which onActivityResult
        // reads.
        startActivityForResult(intent, ROOM_BACKGROUND);

    }

    /**
     * Acts only in create mode. It checks name, tip, theme, cover and background in that order,
     * and the first failure shows a toast and stops. No password is checked or sent on this path.
     */
    private void createRoomParamCheck() {
        roomNameStr = roomSettingRoomNameEt.getText().toString().trim();
        roomTipStr = roomSettingRoomTipEt.getText().toString().trim();
        if ("creat".equals(model)) {
            if (TextUtils.isEmpty(roomNameStr)) {
                ToastUtils.showShort(getString(R.string.create_room_name_verity));
                return;
            }
            if (TextUtils.isEmpty(roomTipStr)) {
                ToastUtils.showShort(getString(R.string.create_room_note_verity));
                return;
            }
            if (themeId == -1) {
                ToastUtils.showShort(getString(R.string.create_room_theme_verity));
                return;
            }
            // Only a stored cover URL, set once an upload has completed, lets this check pass.
            if (TextUtils.isEmpty(roomThumbUrl)) {
                ToastUtils.showShort(getString(R.string.create_room_thumb_verity));
                return;
            }
            if (TextUtils.isEmpty(roomBacId)) {
                ToastUtils.showShort(getString(R.string.create_room_background_verity));
                return;
            }
            // The loading dialog is hidden by either createRoom callback.
            showLoadingDialog(getString(R.string.create_live));
            createRoom();
        }
    }

    private void editLockIvState() {
        roomSettingLockIv.setImageResource(isLock == -1 ? R.mipmap.checkbox_off_icon : R.mipmap.checkbox_on_icon);
    }

    /**
     * On code 1 it returns RESULT_OK with an empty intent and closes; any other code shows the
     * server's message and leaves the form open.
     */
    private void createRoom() {
        Api.creatLiveSetting(roomNameStr, roomTipStr, roomThumbUrl, themeId, roomBacId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonObj.getCode() == 1) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the dialog is dismissed, so the user can fix the form and retry.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Repeats the create checks, then adds password rules that apply only when locked. The trimmed
     * password must be non-empty and exactly 6 characters, so "12345" is rejected and "123456"
     * passes.
     */
    private void editRoomInfo() {
        roomNameStr = roomSettingRoomNameEt.getText().toString().trim();
        roomTipStr = roomSettingRoomTipEt.getText().toString().trim();
        roomPwdStr = roomSettingPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(roomNameStr)) {
            ToastUtils.showShort(getString(R.string.create_room_name_verity));
            return;
        }
        if (TextUtils.isEmpty(roomTipStr)) {
            ToastUtils.showShort(getString(R.string.create_room_note_verity));
            return;
        }
        if (themeId == -1) {
            ToastUtils.showShort(getString(R.string.create_room_theme_verity));
            return;
        }
        if (TextUtils.isEmpty(roomThumbUrl)) {
            ToastUtils.showShort(getString(R.string.create_room_thumb_verity));
            return;
        }
        if (TextUtils.isEmpty(roomBacId)) {
            ToastUtils.showShort(getString(R.string.create_room_background_verity));
            return;
        }
        if (isLock == 1) {
            if (TextUtils.isEmpty(roomPwdStr)) {
                ToastUtils.showShort(getString(R.string.create_room_password_verity));
                return;
            }
        }

        if (isLock == 1) {
            if (roomPwdStr.length() != 6) {
                ToastUtils.showShort(getString(R.string.create_room_password_count_verity));
                return;
            }
        }
        showLoadingDialog("正在保存房间信息");
        LogUtils.dTag("updateVoiceSetting", roomNameStr + "=" + roomTipStr + "=" + roomThumbUrl + "=" + themeId + "=" + roomBacId + "=" + isLock);
        // The password field's current text is sent along with isLock whether or not the room is
        // locked.
        Api.updateVoiceSetting(roomId, roomNameStr, roomTipStr, roomThumbUrl, themeId, roomBacId, isLock, roomPwdStr, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonObj.getCode() == 1) {
                    UpdateRoomSettingMessages updateRoomSettingMessages = new UpdateRoomSettingMessages();
                    // Posts UpdateRoomSettingMessages so subscribers can refresh, then closes
                    // without setting a result.
                    EventBus.getDefault().post(updateRoomSettingMessages);
                    finish();
                } else {
                    ToastUtils.showShort(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    private void getThemeData() {
        Api.getThemeData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response is parsed with Gson; on code 1 the list contents are replaced.
                RoomSettingThemeBean roomSettingThemeBean = new Gson().fromJson(s, RoomSettingThemeBean.class);
                if (roomSettingThemeBean.getCode() == 1) {
                    List<RoomSettingThemeBean.DataBean> data = roomSettingThemeBean.getData();
                    themeList.clear();
                    themeList.addAll(data);
                    // With no preselection the grid is just redrawn. Otherwise setThemeSelect
                    // marks the saved theme and sets themeId, which lets the save validation pass
                    // without a tap.
                    if (selectThemeId == 0) {
                        roomSettingThemeAdapter.notifyDataSetChanged();
                    } else {
                        setThemeSelect(selectThemeId);
                    }

                } else {
                    ToastUtils.showShort(roomSettingThemeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * The second argument 1 is passed through unchanged to Api.getLiveRoomInfo.
     */
    private void getLiveRoomInfo(String voiceUserId) {
        Api.getLiveRoomInfo(voiceUserId, 1, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parsed with fastjson here, unlike the Gson parsing in the other requests.
                LiveRoomInfoBean liveRoomInfoBean = JSON.parseObject(s, LiveRoomInfoBean.class);
                if (liveRoomInfoBean.getCode() == 1) {
                    roomSettingRoomNameEt.setText(liveRoomInfoBean.getVoice().getTitle());
                    roomSettingRoomTipEt.setText(liveRoomInfoBean.getVoice().getAnnouncement());

                    GlideUtils.loadImgToView(liveRoomInfoBean.getVoice().getVoice_avatar(), roomIconIv);

                    selectThemeId = liveRoomInfoBean.getVoice().getVoice_type();
                    // voice_bg is turned into text by concatenation, so roomBacId holds its string
                    // form.
                    roomBacId = liveRoomInfoBean.getVoice().getVoice_bg() + "";
                    // Reusing the stored avatar URL lets a save pass the cover check without a new
                    // upload.
                    roomThumbUrl = liveRoomInfoBean.getVoice().getVoice_avatar();

                    String kls_voice_status = liveRoomInfoBean.getVoice().getVoice_status();
                    String kls_voice_pwd = liveRoomInfoBean.getVoice().getVoice_psd();

                    // A voice_status of "1" means locked: isLock becomes 1 and the stored password
                    // is shown. Any other value counts as unlocked.
                    if ("1".equals(kls_voice_status)) {
                        isLock = 1;
                        roomSettingPwdEt.setText(kls_voice_pwd);
                    } else {
                        isLock = -1;
                    }
                    editLockIvState();
                    // The themes are requested only now, after selectThemeId is set, so their
                    // callback can select the saved theme.
                    getThemeData();
                } else {
                    ToastUtils.showShort(liveRoomInfoBean.getMsg());
                    // The screen closes on a failed load rather than showing an empty form.
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(getString(R.string.load_room_error));
                // A network error also closes the screen, after a toast.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }



    //获取背景图列表数据
    private void getBackGroundData() {
        // Used in create mode only. The first entry's id becomes the default background so the
        // create check can pass without visiting the picker. An error or an empty list leaves
        // roomBacId empty, and creation is blocked until a background is picked.
        Api.getBackGroundList(SaveData.getInstance().id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("背景", "onSuccess: " + s);
                BackGroudList backGroudList = new Gson().fromJson(s, BackGroudList.class);
                if (backGroudList.getCode() == 1) {
                    if (backGroudList.getVoice_bg_list().size() > 0) {
                        //默认选择第一个
                        roomBacId = backGroudList.getVoice_bg_list().get(0).getId();
                    }
                }
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_setting;
    }

    /**
     * Matches by theme id, not by position. If no id matches, every item is deselected and themeId
     * keeps its previous value.
     */
    private void setThemeSelect(int voiceType) {
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).getId() == voiceType) {
                themeId = themeList.get(i).getId();
                themeList.get(i).setSelect(true);
            } else {
                themeList.get(i).setSelect(false);
            }
        }
        roomSettingThemeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and any exception thrown while reading them is
        // printed and dropped.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Upload starts only for a non-empty selection; the dialog is cleared by
                    // either callback.
                    if (selectList.size() > 0 && mFileUploadUtils != null) {
                        showLoadingDialog("正在加载...");
                        mFileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, new FileUploadUtils.FileUploadCallBack() {
                            @Override
                            public void onUploadFileError() {
                                // On failure roomThumbUrl keeps its previous value.
                                hideLoadingDialog();
                            }

                            @Override
                            public void onFilesUpload(List<String> fileUrl) {
                                // The first uploaded URL becomes the cover sent to the server,
                                // while the preview shows the local file.
                                roomThumbUrl = fileUrl.get(0);
                                GlideUtils.loadImgToView(PathUtils.getLocalMediaPath(selectList.get(0)), roomIconIv);
                                hideLoadingDialog();
                            }
                        });
                    }

                } else {
                    if (requestCode == ROOM_BACKGROUND) { //选择的背景图
                        // The returned id is stored and also shown as plain text in the background
                        // row.
                        roomBacId = data.getStringExtra("bacground");
                        roomSettingBacIdTv.setText(roomBacId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    /**
     * 点击创建房间
     */
    public void toCheckVoicePermission() {
        // RECORD_AUDIO must be granted before createRoomParamCheck runs.
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is handled the same way as a denial and shows the
                        // explanation dialog.
                        if (all) {
                            createRoomParamCheck();
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both branches show the same dialog, whether or not the denial is
                        // permanent.
                        if (never) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    /**
     * 显示权限申请的dialog
     */
    private void showNoPermissionDialog(List<String> permissions) {
        // A dialog is created only when none exists or the last one is closed, so repeated denials
        // do not stack dialogs.
        if (null == voicePremissionDialog || !voicePremissionDialog.isShowing()) {
            voicePremissionDialog = new PremissionDialog(getNowContext(), "语音聊天需要麦克风，请授权我们使用麦克风权限");
            voicePremissionDialog.show();
            voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
                @Override
                public void onConfimClickListener() {
                    // Confirming opens the app's permission settings page for the denied
                    // permissions.
                    XXPermissions.startPermissionActivity(RoomSettingActivity.this, permissions);
                }
            });
        }
    }
}

/*
 * Profile-editing screen: every onResume fetches the user's editable profile, fills the avatar,
 * name, signature, occupation, label, voice clip and photo grid, and copies the values it will
 * later send back into fields such as sex, provinceStr, cityStr, customPrice, userLabel, soundPath
 * and duration. Edits made in dialogs on this screen funnel into saveUserData, which first uploads
 * any picked avatar, album photos or recorded audio through FileUploadUtils and then posts either
 * that single value or the full profile through submitInfo. Avatar, album and full-profile saves
 * end in requestUserData, so the screen is rebuilt from the server rather than patched locally.
 * Name, signature, birthday, occupation and basics are edited on separate screens that read the
 * cached profile or intent extras, and their changes come back through the reload on resume. The
 * photo grid shares the imgLoader list with RedactAdapter and holds an add placeholder with id "0"
 * while fewer than six images exist.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.PathUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.voice.model.EnterRecordAudioEntity;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.UpdateUserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCImageView;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.daldenor.voice.R;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.view.SmallSoundItemView;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EventBusConfig;
import com.daldenor.voice.event.RefreshHomePageInfoEvent;
import com.daldenor.voice.event.VoiceRecordEvent;
import com.daldenor.voice.helper.ImageUtil;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.json.JsonRequestUser;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.daldenor.voice.modle.EditBean;
import com.daldenor.voice.modle.UserImgModel;
import com.daldenor.voice.rests.adapter.RedactAdapter;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.dialog.EditCallPriceDialog;
import com.daldenor.voice.ui.dialog.UserLabelDialog;
import com.daldenor.voice.utils.AddressPickTask;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.UserLabelView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料
 */
public class EditActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Cap on album photos; doSelectImage subtracts the images already held from it, and
     * onItemChildClick reads index MAX_IMAGES - 1 to tell whether the grid is full of real images.
     */
    private static final int MAX_IMAGES = 6;
    @BindView(R.id.redact_label_tv)
    TextView tvLabel;
    @BindView(R.id.user_label_view)
    UserLabelView user_label_view;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_no_sound)
    TextView noSoundTv;
    @BindView(R.id.tv_sound_time)
    TextView tvSoundTime;
    @BindView(R.id.edit_sound_civ)
    SmallSoundItemView headVoiceCsv;
    private RedactAdapter redactAdapter;
    private FileUploadUtils fileUploadUtils;
    //头像
    private RelativeLayout redacthead;

    //昵称布局
    private RelativeLayout mRlChangeNameLayout;
    private TextView textsignature;
    private TextView textoccupation;

    //名称
    private TextView redactNameText;

    //性别
    private TextView redactSexText;

    //基本资料布局
    private RelativeLayout rlbasics;
    private RelativeLayout rloccupation;

    //个性签名布局
    private RelativeLayout rlsignature;

    //头像
    private RCImageView headImg;
    private RelativeLayout signRl;
    private TextView signTv;

    /**
     * Profile from the last successful load; submitInfo reads nickname, signature, constellation
     * and birthday from it, so a save relies on a load having finished first.
     */
    private UserData userData;

    //要上传的图片文件
    private File headImgFile;
    //这个集合图片不用压缩
    private ArrayList<File> filesByAll = new ArrayList<>();

    private RecyclerView redactRecycler;
    //展示图片的集合
    private ArrayList<UserImgModel> imgLoader = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;
    /**
     * Sex code sent by submitInfo: loaded from the server, or set by showDialogSex to 1 for the
     * first menu entry and 2 for the second.
     */
    private int sex = 0;

    //改变昵称,头像,性别
    private int changeType = 0;
    private boolean isAlterSex = false;
    //是否已经添加了加号对象
    private boolean isAddPlus = false;
    //专门存储从图片选择器中返回来的路径地址
    private ArrayList<String> path = new ArrayList<>();
    private String occname;
    private String user_nickname;
    private String sign;
    private String signature;
    /**
     * Area names sent by submitInfo; filled on load and overwritten by the address picker.
     */
    private String provinceStr, cityStr;
    /**
     * Voice clip location sent by submitInfo: the URL from the last load, or the URL returned by
     * the audio upload in saveUserData(3); also handed to the recorder screen as the current clip.
     */
    private String soundPath;
    private String birthday;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_player_redact;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        // Dark status-bar icons over the translucent bar, so they stay readable against the white
        // top bar set in initSet.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        redactRecycler = findViewById(R.id.redact_recycler);
        headImg = findViewById(R.id.head_img);
        redactNameText = findViewById(R.id.redact_nameText);
        redactSexText = findViewById(R.id.redact_sextext);
        textsignature = findViewById(R.id.textsignature);
        textoccupation = findViewById(R.id.textoccupation);
        mRlChangeNameLayout = findViewById(R.id.redact_name);
        gridLayoutManager = new GridLayoutManager(getNowContext(), 4);
        signTv = findViewById(R.id.redact_sign_tv);
        signRl = findViewById(R.id.redact_sign);
        redacthead = findViewById(R.id.redact_head);
        rlsignature = findViewById(R.id.rl_signature);
        rlbasics = findViewById(R.id.rl_basics);
        rloccupation = findViewById(R.id.rl_occupation);
        // redact_sign reaches onClick only through this listener; the other rows set here also
        // appear in the @OnClick list.
        signRl.setOnClickListener(this);
        rloccupation.setOnClickListener(this);
        redacthead.setOnClickListener(this);
        rlbasics.setOnClickListener(this);
        rlsignature.setOnClickListener(this);

        initAdapter();
    }

    @Override
    protected void initSet() {
        //设置背景颜色和文字颜色
        getTopBar().setBackgroundResource(R.color.white);
        getTopBar().setTitle(getString(R.string.edit_info)).setTextColor(getNowContext().getResources().getColor(R.color.black));
        setOnclickListener(new int[]{R.id.redact_head, R.id.redact_name, R.id.redact_sex});
    }

    //初始化适配器
    private void initAdapter() {
        // The adapter keeps imgLoader itself, and its child-view taps arrive in onItemChildClick.
        redactAdapter = new RedactAdapter(this, imgLoader);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(gridLayoutManager);
        redactRecycler.setAdapter(redactAdapter);
    }

    @Override
    protected void initData() {
        // Every request on this screen sends this uid and token.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume is what refreshes the screen after returning from the name,
        // birthday, signature, occupation, basics and recorder screens.
        requestUserData();
    }

    @Override
    @OnClick({R.id.rl_birthday, R.id.redact_head, R.id.redact_name, R.id.rl_city, R.id.rl_basics, R.id.rl_signature, R.id.edit_sound_civ, R.id.redact_label, R.id.rl_occupation, R.id.rl_sound, R.id.rl_price})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_sound_civ:
                // Plays the loaded voice clip; the view only receives clip data in requestUserData
                // when an audio file exists.
                headVoiceCsv.playSound();
                break;
            case R.id.redact_backbtn:
                //返回按钮
                onBackPressed();
                break;
            case R.id.redact_sign:
                //编辑个性签名
                clickSign();
                break;
            case R.id.redact_savebtn:
                sign = signTv.getText().toString().trim();
                break;
            case R.id.redact_head:
                //更改头像
                doChangeHead();
                break;
            case R.id.redact_name:
                //更名
                clickName();
                break;
            case R.id.redact_sex:
                //更改性别
                showDialogSex();
                break;
            case R.id.redact_label:
                clickLabel();
                break;
            case R.id.rl_occupation:
                //进入编辑职业
                clickOccupation();
                break;
            case R.id.rl_signature:
                clickSignature();
                //进入编辑签名
                break;
            case R.id.rl_basics:
                //进入基本资料
                clickBasics();
                break;
            case R.id.rl_birthday:
                //更改生日
                clickBirthday();
                break;
            case R.id.rl_city:
                //更改城市
                onAddressPicker();
                break;
            case R.id.rl_price:
                //进入编辑自定义价格
                clickPrice();
                break;
            case R.id.rl_sound:
                //进入发布音频
                clickSound();
                break;
        }
    }

    //进入生日资料
    private void clickBirthday() {
        startActivity(new Intent(this, EditBirthdayActivity.class));
    }

    //进入签名资料
    private void clickSign() {
        startActivity(new Intent(this, EditSignActivity.class));
    }

    //进入名称资料
    private void clickName() {
        startActivity(new Intent(this, EditNickNameActivity.class));
    }

    //进入职业资料
    private void clickOccupation() {
        Intent intent = new Intent(this, OccupationActivity.class);
        intent.putExtra("occname", occname);
        startActivity(intent);
    }

    //进入签名资料
    private void clickSignature() {
        Intent intent = new Intent(this, BasicinformationActivity.class);
        intent.putExtra("sign", signature);
        startActivity(intent);
    }

    //进入基本资料
    private void clickBasics() {
        Intent intent = new Intent(this, BasicActivity.class);
        // Sex travels as a string extra, so the code 2 is sent as "2".
        intent.putExtra("sex", "" + sex);
        intent.putExtra("name", user_nickname);
        intent.putExtra("birthday", birthday);
        intent.putExtra("city", cityStr);
        startActivity(intent);
    }

    //自定义价格
    private void clickPrice() {
        new EditCallPriceDialog(this).show(new EditCallPriceDialog.EditPriceCallBack() {
            @Override
            public void onChangePrice(String price) {
                // The dialog's price string is kept as sent; for 30 the row shows 30, the currency
                // name and the per-minute unit joined without spaces, and saveUserData(0) skips
                // uploads and goes straight to submitInfo.
                customPrice = price;
                //设置价格
                tv_price.setText(customPrice + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                //保存
                saveUserData(0);
            }
        });
    }

    //发布音频
    private void clickSound() {
        EnterRecordAudioEntity audioEntity = new EnterRecordAudioEntity();
        audioEntity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        // Recording is capped at 15 000 ms; a finished recording is handled in onEventMainThread
        // when a SOUND_FEED_RECORD_FINISH event carries its path.
        audioEntity.setMaxRecordTime(15 * 1000);
        audioEntity.setAudioPath(soundPath);
        Intent intent = new Intent(this, AudioRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enter_record_audio", audioEntity);
        intent.putExtra("audio_bundle", bundle);
        startActivity(intent);
    }

    //选择用户标签
    private void clickLabel() {
        new UserLabelDialog(this, new UserLabelDialog.UserLabelCallBack() {
            @Override
            public void selectLabel(String label) {
                // Shows the chosen label at once and saves only the label through
                // saveUserDataLadel, without a full submit or a reload.
                user_label_view.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                user_label_view.setLabels(label, R.drawable.bg_label_home_lost, getResources().getColor(R.color.color_666666), 12);
                userLabel = label;
                saveUserDataLadel();
            }
        }).showBottom();
    }

    @Override
    protected void onPause() {
        // Stops any clip started from headVoiceCsv before the screen leaves the foreground.
        AudioPlaybackManager.getInstance().stopAudio();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Tells the home page to reload profile data before closing, since edits here change what
        // it shows.
        EventBus.getDefault().post(new RefreshHomePageInfoEvent());
        finish();
    }

    @Override
    protected void onUserLeaveChatRoom(String message) {
    }

    private void saveUserDataLadel() {
        // Posts only uid, token and label; the response is only logged, so the label shown locally
        // stays until the next reload whatever the server answered.
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("label", userLabel, new boolean[0]);
        Api.saveUserDataLadel(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("TAG----------", s);

            }
        });
    }

    /**
     * Label sent by both saveUserDataLadel and submitInfo; loaded from the server and replaced by
     * the label dialog.
     */
    private String userLabel;

    //获取编辑页面数据
    private void requestUserData() {
        Api.getUserDataAtCompile(uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String js, Call call, Response response) {
                // The response is parsed twice: JsonRequestUser yields the UserData used for
                // saving and caching, and Gson maps the same JSON into EditBean for the display
                // fields.
                JsonRequestUser jsonObj = JsonRequestUser.getJsonObj(js);
                if (jsonObj.getCode() == 1) {
                    Log.i("TAG---------", js);
                    userData = jsonObj.getData();
                    // The name / birthday / signature screens opened from here read the profile from SaveEditUserInfoData.
                    SaveEditUserInfoData.getInstance().saveData(userData);
                    EditBean editBean = new Gson().fromJson(js, EditBean.class);
                    EditBean.DataBean data = editBean.getData();
                    GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(data.getAvatar()), headImg);
                    redactNameText.setText(data.getUser_nickname());
                    if (!data.getSignature().equals("")) {
                        textsignature.setText(data.getSignature());
                    } else {
                        textsignature.setText(getString(R.string.no_sign));
                    }
                    if (data.getOccupation() != null) {
                        textoccupation.setText(data.getOccupation() + "");
                    } else {
                        textoccupation.setText(getString(R.string.look_you_more));
                    }
                    userLabel = data.getLabel();
                    if (!TextUtils.isEmpty(userData.getLadel())) {
                        user_label_view.setVisibility(View.GONE);

                        tvLabel.setVisibility(View.VISIBLE);
                    } else {
                        user_label_view.setVisibility(View.VISIBLE);

                        tvLabel.setVisibility(View.GONE);
                        user_label_view.setLabels(data.getLabel(), R.drawable.bg_label_home_lost, getResources().getColor(R.color.color_666666), 12);
                    }
                    // The voice view is shown only when an audio file URL is present; otherwise
                    // the no-sound text takes its place.
                    if (!TextUtils.isEmpty(data.getAudio_file())) {
                        AudioEntity soundData = new AudioEntity();
                        soundData.setUrl(data.getAudio_file());
                        soundData.setDuration(data.getAudio_time());
                        // Seconds are right-aligned in two characters and followed by a closing
                        // quote mark, so 5 shows as " 5”.
                        soundData.setDurationStyle("%2d”");
                        headVoiceCsv.setSoundData(soundData);
                        headVoiceCsv.setTimeVisible(true);
                        headVoiceCsv.setVisibility(View.VISIBLE);
                        noSoundTv.setVisibility(View.GONE);
                    } else {
                        headVoiceCsv.setVisibility(View.GONE);
                        noSoundTv.setVisibility(View.VISIBLE);
                    }

                    soundPath = data.getAudio_file();
                    // Kept in milliseconds; submitInfo divides by 1000.0, so a 12-second clip is
                    // stored as 12000 and sent as "12.0".
                    duration = data.getAudio_time() * 1000;
                    sex = data.getSex();
                    provinceStr = data.getProvince();
                    cityStr = data.getCity();
                    user_nickname = data.getUser_nickname();
                    birthday = data.getBirthday();
                    customPrice = userData.getCustom_video_charging_coin();
                    //处理图片
                    imgLoader.clear();
                    // Clearing and refilling replaces the whole grid, including any local picks
                    // with id -1 added in onActivityResult.
                    imgLoader.addAll(userData.getImg());
                    signature = data.getSignature();
                    occname = data.getOccupation() + "";

                    // Reset so refreshAdapter may append a fresh add placeholder to the list just
                    // rebuilt.
                    isAddPlus = false;
                    refreshAdapter();
                    // Pushes the loaded nickname and avatar to the IM user profile through
                    // UpdateUserInfoUtils.
                    updateTencentData(userData.getUser_nickname(), userData.getAvatar());
                } else {
                    showToastMsg(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load closes the screen, since saving reads userData from a completed
                // load.
                finishNow();
            }
        });
    }

    private void updateTencentData(String user_nickname, String avatar) {
        UpdateUserInfoUtils.upDataUserInfo(user_nickname, avatar);
    }

    //刷新adapter
    private void refreshAdapter() {
        // Works on a copy and writes it back into imgLoader, because the adapter holds imgLoader
        // itself.
        ArrayList<UserImgModel> img_listBean = new ArrayList<>();
        img_listBean.addAll(imgLoader);
        //获取图片集合后.给这个图片集合保存一个加号对象.判断从服务器获取回来的图片长度.如果是小于六张.那么就加上一个加号，大于等于六张就不要了
        if (!isAddPlus && img_listBean.size() < 6) {
            isAddPlus = true;
            UserImgModel wInnerImages = new UserImgModel();
            // Id "0" marks the add slot; onItemChildClick checks for it to open the picker instead
            // of viewing or deleting.
            wInnerImages.setId("0");
            wInnerImages.setIsLocal(1);
            img_listBean.add(wInnerImages);
        }
        imgLoader.clear();
        imgLoader.addAll(img_listBean);
        redactAdapter.notifyDataSetChanged();
    }

    //删除图片
    private void doDelNowImg(int pos) {
        // Deletes by the tapped item's server id; on success the whole profile is reloaded rather
        // than the item being removed locally.
        Api.delectUserImage(uId, uToken, imgLoader.get(pos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String js, Call call, Response response) {
                super.onSuccess(js, call, response);
                if (JsonRequestUser.getJsonObj(js).getCode() == 1) {
                    requestUserData();
                } else {
                    showToastMsg(getString(R.string.del_error));
                }
            }
        });
    }

    /**
     * Clip length; the load stores milliseconds, which submitInfo turns back into seconds.
     */
    private int duration;
    /**
     * Call price from the load or the price dialog, sent unchanged by submitInfo.
     */
    private String customPrice;

    /**
     * 0 正常，1头像，2相册，3音频
     *
     * @param type
     */
    private void saveUserData(final int type) {
        // Each upload-error and empty-result branch below hides this dialog again; otherwise the
        // request that follows hides it when it returns.
        showLoadingDialog(getString(R.string.loading_upload_data));
        // A type whose file is missing, for example type 1 with headImgFile null, falls through to
        // the last branch and submits the profile as it stands.
        if (type == 1 && headImgFile != null) {
            List<File> imgFileList = new ArrayList<>();
            imgFileList.add(headImgFile);
            fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, imgFileList, new FileUploadCallback() {
                @Override
                public void onUploadFileError() {
                    hideLoadingDialog();
                }

                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    // Only the first returned URL becomes the new avatar, which avatarPost saves
                    // on its own.
                    if (urls.size() != 0) {
                        String url = urls.get(0);
                        if (!TextUtils.isEmpty(url)) {
                            avatarPost(url);
                        } else {
                            hideLoadingDialog();
                            ToastUtils.showShort(getString(R.string.update_head_error) + "！");
                        }
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.update_head_error) + "！");
                    }
                }
            });
        } else if (type == 2 && filesByAll.size() > 0) {
            fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, filesByAll, new FileUploadCallback() {
                @Override
                public void onUploadFileError() {
                    hideLoadingDialog();
                }

                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    if (urls.size() != 0) {
                        // All returned URLs are posted as img0, img1 and so on by
                        // requestUploadAlbum.
                        requestUploadAlbum(urls);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.picture_update_faild) + "！");
                    }
                }
            });
        } else if (type == 3 && audioFile != null) {
            List<File> audioList = new ArrayList<>();
            audioList.add(audioFile);
            fileUploadUtils.uploadFile(LiveConstant.AUDIO_DIR, audioList, new FileUploadCallback() {
                @Override
                public void onUploadFileError() {
                    hideLoadingDialog();
                }

                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    if (urls.size() != 0) {
                        // The uploaded clip's URL replaces soundPath before the full submit sends
                        // it together with duration.
                        soundPath = urls.get(0);
                        submitInfo("", null);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.voice_update_faild) + "！");
                    }
                }
            });
        } else {
            submitInfo("", null);
        }
    }

    /**
     * Example: two URLs become img0 and img1 next to uid and token; after any successful HTTP
     * response the dialog closes and the profile reloads, since the body is only logged.
     */
    private void requestUploadAlbum(List<String> urls) {
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        for (int i = 0; i < urls.size(); i++) {
            params.put("img" + i, "" + urls.get(i), new boolean[0]);
        }
        Api.saveUserDataLadel(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("TAG----------", s);
                hideLoadingDialog();
                requestUserData();
            }
        });
    }

    /**
     * Saves only the avatar field, then reloads so the header image comes from the server instead
     * of the local bitmap set in onActivityResult.
     */
    private void avatarPost(String url) {
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("avatar", url, new boolean[0]);
        Api.saveUserDataLadel(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("TAG----------", s);
                hideLoadingDialog();
                requestUserData();
            }
        });
    }

    /**
     * Sends the whole profile: nickname, signature, constellation and birthday come from the last
     * loaded userData, while sex, area, label, sound, duration and price come from this screen's
     * fields. Both callers pass an empty picture string and a null album list, since avatar and
     * album are saved by their own requests.
     */
    private void submitInfo(String pictureUrls, List<String> albumUrls) {
        Api.saveUserDataAtCompile(uId, uToken, userData.getUser_nickname(), pictureUrls, sex, albumUrls, userData.getSignature(), userData.getConstellation(), provinceStr, cityStr, userLabel, userData.getBirthday(), soundPath, (duration / 1000.0) + "", customPrice, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String js, Call call, Response response) {
                hideLoadingDialog();
                // Clearing the picked files keeps a later save of type 1 or 2 from uploading them
                // again.
                headImgFile = null;
                filesByAll.clear();
                //更新数据
                requestUserData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    //————————————————————-图片选择操作相关————————————————————————————

    private void doSelectImage(int selectType, int haveCount) {
        // Remembered so onActivityResult knows whether the result is an avatar (0) or album photos
        // (1).
        selectImageType = selectType;
        int selectCount = 1;
        if (selectType == 0) {
            selectCount = 1;
        } else {
            // Album picks are limited to the free slots: with 4 images held, 6 - 4 = 2 more may be
            // chosen.
            selectCount = MAX_IMAGES - haveCount;
        }
        // Both modes crop to a square; only avatar picks are compressed, and album files go to
        // filesByAll as picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectCount)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(selectImageType == 0)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The avatar branch reads the first selection, so it relies on the picker returning at
            // least one item.
            if (selectImageType == 0) {
                filesByAll.clear();
                headImgFile = new File(PathUtils.getLocalMediaPath(selectList.get(0)));
                // Shows the local file at once; the reload after avatarPost later loads the server
                // image into the same view.
                headImg.setImageBitmap(ImageUtil.getBitmapByPath(headImgFile.getAbsolutePath()));
                saveUserData(1);
            } else if (selectImageType == 1) {
                path.clear();
                //获取选择结果
                filesByAll.clear();
                for (LocalMedia media : selectList) {
                    path.add(PathUtils.getLocalMediaPath(media));
                    filesByAll.add(new File(PathUtils.getLocalMediaPath(media)));
                }
                //添加选择的图片
                for (File file : filesByAll) {
                    String picPath = file.getPath();
                    UserImgModel userImg_listBean = new UserImgModel();
                    userImg_listBean.setImg(picPath);
                    userImg_listBean.setIsLocal(1);
                    // Id -1 makes these count as real images in onItemChildClick; they are
                    // appended after the add placeholder and replaced when the reload after a
                    // successful upload rebuilds the list.
                    userImg_listBean.setId("-1");
                    imgLoader.add(userImg_listBean);
                }
                saveUserData(2);
            }
        }

    }

    /**
     * 0 for avatar, 1 for album; set by doSelectImage before the picker opens.
     */
    private int selectImageType = 0;

    //———————————————————-以下是改变头像相关————————————————————————————
    private void doChangeHead() {
        if (isChangeHead()) {
            doSelectImage(0, 0);
        } else {
            ToastUtils.showShort(getString(R.string.cant_edit_avatar));
        }
    }

    private void showDialogSex() {
        final String[] menus = {getString(R.string.man_one), getString(R.string.woman_one)};
        Common.showBottomMenuListDialog(this, menus, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                redactSexText.setText(menus[which]);
                // Menu position maps to the sex code: index 0 sends 1 and index 1 sends 2.
                sex = which + 1;
                saveUserData(0);
            }
        }).build().show();
    }

    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        // Province and city only; the county passed to onAddressPicked is not used.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The chosen names replace provinceStr and cityStr, are shown joined by a hyphen
                // and are sent by saveUserData(0).
                provinceStr = province.getAreaName();
                cityStr = city.getAreaName();
                tv_city.setText(provinceStr + "-" + cityStr);
                saveUserData(0);
            }

            @Override
            public void onAddressInitFailed() {

            }
        });
        // Initial picker selection, taken from the beijing string resource for both province and
        // city.
        task.execute(new String[]{getString(R.string.beijing), getString(R.string.beijing)});
    }

    //——————————————————————adapter条目的点击监听————————————————————————

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        // Full case: at least six items and the sixth has a nonzero id, meaning six real images
        // and no add slot, so any tap views or deletes. With 5 images plus the placeholder, index
        // 5 holds "0" and the check falls through.
        if (imgLoader.size() >= MAX_IMAGES && StringUtils.toInt(imgLoader.get(MAX_IMAGES - 1).getId()) != 0) {
            if (view.getId() == R.id.redact_imglist) {
                //查看大图
                PerViewImgActivity.startPerViewImg(this, imgLoader.get(position).getImg());
            } else if (view.getId() == R.id.redact_imgbtn) {
                //删除图片
                doDelNowImg(position);
            }
        } else if (StringUtils.toInt(imgLoader.get(position).getId()) != 0) {
            // Otherwise only the tapped item decides: a nonzero id views or deletes it, and the
            // add slot opens the album picker with size - 1 images held, so 3 images plus the slot
            // give haveCount 3 and 3 free picks.
            if (view.getId() == R.id.redact_imglist) {
                PerViewImgActivity.startPerViewImg(this, imgLoader.get(position).getImg());
            } else if (view.getId() == R.id.redact_imgbtn) {
                //删除图片
                doDelNowImg(position);
            }
        } else if (view.getId() == R.id.redact_imglist) {
            //选择图片
            doSelectImage(1, imgLoader.size() - 1);
        }

    }

    /**
     * Gate checked by doChangeHead; returning false would show the cant_edit_avatar toast instead
     * of opening the picker.
     */
    private boolean isChangeHead() {
        return true;
    }

    /**
     * Local recording from the last finished VoiceRecordEvent; uploaded by saveUserData(3).
     */
    private File audioFile;

    /**
     * Takes the recorder's finished path from the event object when it is a String, keeps its show
     * time in duration and uploads it; other event codes and payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceRecordEvent evt) {
        //录音完成后上传音频
        if (evt.getWhat() == EventBusConfig.SOUND_FEED_RECORD_FINISH) {
            Object oj = evt.getObj();
            if (oj != null && oj instanceof String) {
                String audioUrl = (String) oj;
                audioFile = new File(audioUrl);
                duration = evt.getShowTime();
                saveUserData(3);
            }
        }
    }

}

/*
 * Edits a voice room's title, cover and background. setInfo supplies the room data before display,
 * and initDate fills the title and loads the current cover. The save button either uploads a newly
 * picked cover to Qiniu first and then calls setRoomDetail with its URL, or calls setRoomDetail
 * directly with the current imgUrl. The background id comes from SelectRoomBgEvent, posted on the
 * main thread, after the background screen opened from click_setbg. A successful save closes the
 * hosting activity.
 */
package com.daldenor.voice.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.qiniu.JsonDoRequestGetOssInfo;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.SelectRoomBgEvent;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.live.OtherActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RoomInfoFragment extends BaseFragment {
    private String title, id = "", avater, groupId;
    /**
     * Background id sent with each save; onSelectRoomBgEvent replaces it, and it stays "-1" until
     * such an event arrives.
     */
    private String room_bg_id = "-1";
    @BindView(R.id.sel_img)
    ImageView imv_sel;//封面
    @BindView(R.id.ed_info)
    EditText ed_info;//简介
    @BindView(R.id.ed_title)
    EditText ed_title;//标题

    /**
     * imgLocalUrl, a picked file path, decides in onRightClick whether an upload is needed; imgUrl
     * is the uploaded URL passed to setRoomDetail.
     */
    private String imgLocalUrl, imgUrl;//封面路径

    /**
     * Returns this so it can be chained where the fragment is created; it must run before initDate
     * reads title and avater.
     */
    public RoomInfoFragment setInfo(String id, String title, String avater, String groupId) {
        this.id = id;
        this.title = title;
        this.avater = avater;
        this.groupId = groupId;
        return this;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_room_info;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        ed_title.setText(title);
        BGViewUtil.loadImg(avater, imv_sel);
    }

    @Override
    public String getTitle() {
        // Read by OtherActivity before this fragment is attached, so not through getString.
        return com.blankj.utilcode.util.StringUtils.getString(R.string.room_detail);
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @OnClick({R.id.click_admin, R.id.click_setbg, R.id.sel_img, R.id.rl_room_data})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_admin:
                break;
            case R.id.click_setbg:
                // Opens the background picker for this room id; the choice returns through
                // onSelectRoomBgEvent.
                OtherActivity.start(getContext(), OtherActivity.Type.SET_BACKGROUD, id);
                break;
            case R.id.sel_img:
                selectPhoto();
                break;
            case R.id.rl_room_data:
                // Example: a revenue URL ".../revenue" and id "88" open ".../revenue?id=88".
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.room_info),
                        ConfigModel.getInitData().getApp_h5().getVoice_revenue_url()+"?id="+id);
                break;
        }

    }

    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker delivers null data and returns here before the list is read.
        if (data == null)
            return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                // Only the path is kept here; the upload waits until save.
                imgLocalUrl = list.get(0).getPath();
                imv_sel.setImageBitmap(BitmapFactory.decodeFile(list.get(0).getPath()));
            }
        }
    }

    @Override
    public String getRight() {
        return com.blankj.utilcode.util.StringUtils.getString(R.string.save);
    }

    @Override
    public void onRightClick() {
        // The dialog is hidden in the sendInfo callbacks or when the token request or upload fails.
        showLoadingDialog("");
        // A picked cover runs credentials, then upload, then sendInfo; without one, sendInfo runs
        // at once.
        if (!TextUtils.isEmpty(imgLocalUrl)) {
            getUploadOssSign();
        } else {
            sendInfo();
        }

    }

    /**
     * 发送基本资料
     */
    private void sendInfo() {

        // Sends the room id, cover URL, edited title and background id.
        Api.setRoomDetail(id, imgUrl,
                ed_title.getText().toString(), room_bg_id, new GsonCall<HintBean>() {
            @Override
            public void onSuccess(HintBean info, Call call, Response response) {
                Log.i("INFo修改", "onSuccess: " + info.getMsg());
                // Success hides the dialog and closes the hosting activity; an error only hides
                // the dialog and leaves the screen open for another try.
                hideLoadingDialog();
                getActivity().finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();

            }
        });
    }

    /**
     * 选定房间背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRoomBgEvent(SelectRoomBgEvent event) {
        // Only stores the id; nothing is sent until the save button is pressed.
        room_bg_id = event.getId();
        LogUtils.i("背景", "room_bg_id: " + room_bg_id);
    }

    /**
     * Requests upload credentials with the SaveData id and token; code 1 starts the upload, and
     * any other code or a network error hides the dialog without a message.
     */
    private void getUploadOssSign() {
        Api.doRequestGetOSSInfo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                JsonDoRequestGetOssInfo jsonDoRequestGetOssInfo = JsonRequestBase.getJsonObj(response, JsonDoRequestGetOssInfo.class);
                if (StringUtils.toInt(jsonDoRequestGetOssInfo.getCode()) == 1) {
                    uploadImg(jsonDoRequestGetOssInfo, new File(imgLocalUrl));
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    private void uploadImg(JsonDoRequestGetOssInfo data, File file) {
        String key = LiveConstant.AUTH_IMG_DIR + System.currentTimeMillis() + "_" + file.getName();
        String token = data.getToken();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String resultKey, ResponseInfo info, JSONObject response) {
                // A failed upload hides the dialog and returns without calling setRoomDetail.
                if (!info.isOK()) {
                    hideLoadingDialog();
                    return;
                }
                // Same URL rule as the key: domain + "/" + key.
                imgUrl = data.getDomain() + "/" + key;
                sendInfo();
            }
        }, null);
    }


}

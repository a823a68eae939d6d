/*
 * Publishes a short video recorded elsewhere. The launching intent supplies local paths to the
 * video and its cover image, the cover is shown as a tappable thumbnail, and location tracking
 * starts when data is initialised. On publish, the title must be non-empty and the video's
 * duration must be within a configured limit. Then the cover is uploaded, its success callback
 * uploads the video, and that success callback sends the create request. Each step stores its
 * returned URL in a field that the last step reads, so the three calls must run in this order.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestAddShortVideo;
import com.daldenor.voice.utils.BogoLocalUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布视频
 */
public class PushVideoNewActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText mEtInput;

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_video_new_layout;
    }

    @Override
    protected void onUserLeaveChatRoom(String errorMsg) {

    }

    @Override
    protected void initSet() {

    }

    private FileUploadUtils fileUploadUtils;

    private String videoPath;

    private String coverPath;

    /**
     * Extra keys under which the launching screen passes the local video file path and the cover
     * image path; initView reads both.
     */
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";
    @BindView(R.id.videoplayer_iv)
    ImageView videoThumbIv;

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        fileUploadUtils = new FileUploadUtils(getNowContext());
         // Both paths come from the intent and are used later as plain local files for the
         // thumbnail, the preview player, the duration check and the uploads.
         videoPath = getIntent().getStringExtra(VIDEO_PATH);
         coverPath = getIntent().getStringExtra(VIDEO_COVER_PATH);

        // Tapping the thumbnail opens the player screen on the local files, before anything has
        // been uploaded.
        videoThumbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getNowContext(), CuckooSmallVideoPlayerActivity.class);
                intent.putExtra("VIDEO_URL", videoPath);
                intent.putExtra("COVER_URL", coverPath);
                startActivity(intent);
            }
        });

        GlideUtils.loadRoundToView(coverPath, videoThumbIv, 5);
    }

    private BogoLocalUtils mLocalUtils;

    @Override
    protected void initData() {
        mLocalUtils = new BogoLocalUtils();
        mLocalUtils.initAmap(this);
        // The location callback does nothing. Coordinates are read later through getLocation when
        // the create request is built, so whatever has been found by then is what gets sent.
        mLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

            }
        });
        mLocalUtils.startLocation(this, getString(R.string.recommend_video_permission));
    }

    /**
     * One handler serves the three views bound by the generated binding class: the input area
     * brings up the keyboard, publish starts the upload chain, and cancel closes the screen.
     */
    @OnClick({R.id.rl_input, R.id.tv_push, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;
            case R.id.tv_push:
                pushVideo();
                break;
            case R.id.tv_cancel:
                finish();
                break;

        }
    }

    private void pushVideo() {
        // An empty title stops publishing before any file is read or uploaded.
        if (TextUtils.isEmpty(mEtInput.getText().toString())) {
            showToastMsg(getString(R.string.please_full_video_title));
            return;
        }

        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();

            // prepare() reads the file synchronously so that getDuration() can report its length
            // in milliseconds.
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            // The duration is cut to whole seconds before it is compared with the configured
            // limit. With a limit of 60, a 65400 ms video gives 65 and is rejected with a toast,
            // while a 60999 ms video gives 60 and passes.
            if (mediaPlayer.getDuration() / 1000 > StringUtils.toInt(ConfigModel.getInitData().getUpload_short_video_time_limit())) {
                ToastUtils.showLong(getString(R.string.max_video_length) + ConfigModel.getInitData().getUpload_short_video_time_limit() + getString(R.string.second));
                return;
            }

        } catch (IOException e) {
            // If the file cannot be read, the exception is only logged and publishing continues
            // without the duration check.
            e.printStackTrace();
        } finally {
            // The finally block releases the player on every path, including the early return for
            // an over-long video.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

        // This dialog stays up through both uploads; a failed upload or the create request's
        // callbacks hide it.
        showLoadingDialog(getString(R.string.loading_now_upload_video));
        // The cover is uploaded first, as a one-element list, so its URL is the first entry of the
        // result.
        List<File> files = new ArrayList<>();
        files.add(new File(coverPath));
        fileUploadUtils.uploadFile(LiveConstant.VIDEO_COVER_IMG_DIR, files, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> fileUrl) {
                uploadFileVideoCoverThumbUrl = fileUrl.get(0);
                // The video upload starts only after the cover URL is stored, so both URLs are set
                // when the create request is sent.
                uploadVideo();
            }
        });

    }

    //已上传的视频地址
    private String uploadFileVideoUrl;
    //已上传的视频缩略图地址
    private String uploadFileVideoCoverThumbUrl;

    private void uploadVideo() {
        List<File> videoList = new ArrayList<>();
        videoList.add(new File(videoPath));

        fileUploadUtils.uploadFile(LiveConstant.VIDEO_DIR, videoList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                // A failed video upload only hides the dialog; the stored cover URL remains, and a
                // new publish uploads both files again.
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> fileUrl) {
                uploadFileVideoUrl = fileUrl.get(0);
                requestAddShortVideo();
            }
        });
    }

    private void requestAddShortVideo() {
        String title = mEtInput.getText().toString();
        // A missing lat or lng entry is sent as an empty string rather than null.
        HashMap<String, String> locationStr = mLocalUtils.getLocation();
        String lat = "";
        if (locationStr.get("lat") != null) {
            lat = locationStr.get("lat");
        }
        String lng = "";
        if (locationStr.get("lng") != null) {
            lng = locationStr.get("lng");
        }
        String address = "1111111";


        showLoadingDialog(getString(R.string.loading_now_upload_video));
        Api.doUploadShortVideo(uId, uToken, 1, "", title, address, uploadFileVideoUrl, uploadFileVideoCoverThumbUrl, lat, lng, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestAddShortVideo tempObj = JsonRequestAddShortVideo.getJsonObj(s, JsonRequestAddShortVideo.class);
                // A code of 1 shows a success toast and closes the screen. Any other code shows
                // the server's message and leaves the form open for another try.
                if (tempObj.getCode() == 1) {
                    showToastMsg(getString(R.string.upload_success));
                    finish();
                } else {
                    showToastMsg(tempObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a request error only the dialog is hidden; the uploaded URLs stay in their
                // fields.
                hideLoadingDialog();
            }
        });
    }
}

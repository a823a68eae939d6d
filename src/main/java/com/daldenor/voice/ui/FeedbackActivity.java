/*
 * Collects a feedback text, a phone number and up to four images, uploads the images and then
 * posts everything to the server. Images are picked from the gallery one per pick through the grid
 * adapter's add button, appended to selectList in onActivityResult, and removed through the
 * adapter's delete callback, so selectList is the shared record of what will be sent. Tapping
 * preservation runs toPush, which validates the inputs and stores them in content and tel.
 * uploadImg then sends selectList and hands the comma-joined upload results to toPushFeedBack,
 * which reads content and tel. A loading dialog shown at the start of toPush is hidden on each
 * failed check and on the server's reply or error.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FullyGridLayoutManager;
import com.daldenor.voice.adapter.GridImageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.EvaluateListBean;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.feedbackI_ed)
    EditText feedbackIEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private QMUITopBar qmuiTopBar;
    private GridImageAdapter adapter;

    /**
     * Images to upload; filled by onActivityResult, replaced by the adapter's delete callback, and
     * read by uploadImg.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set by toPush before uploading and read later in the upload callback, so they hold the
     * values from the latest submit.
     */
    private String content;
    private String tel;
    /**
     * Null until initData runs.
     */
    private FileUploadUtils fileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        qmuiTopBar = (QMUITopBar) findViewById(R.id.qmui_top_bar);
        // The back button routes to this activity's onClick under the id all_backbtn, the same
        // handler preservation reaches through @OnClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.feed_back));

        // Four columns, matching the four-image limit set below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // The adapter caps the grid at four images; onActivityResult applies the same cap to
        // selectList.
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // getNowContext returns this activity, so the upload helper works in the activity's
        // context.
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    // 当显示拍摄或者相册的对话框时调用
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // The picked image comes back through onActivityResult.
            showDialog();
        }

        //点击删除
        @Override
        public void onDeleteClick(int position, List<LocalMedia> selectList) {
            // Copies the adapter's list into selectList in place, so the field keeps the same list
            // object handed to the adapter in initView and drops the removed image.
            FeedbackActivity.this.selectList.clear();
            FeedbackActivity.this.selectList.addAll(selectList);
        }

        @Override
        public void onDeleteClick(int position) {

        }
    };

    private void showDialog() {
        // Images only, at most one per pick, loaded with GlideEngine; the result returns under
        // CHOOSE_REQUEST.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(true)
                .recordVideoSecond(60)
                .loadImageEngine(GlideEngine.createGlideEngine());
        model.forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST
        ) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            //申请了4张照片，如果用户已晒单过一张则只能再晒3张 以此类推
            int s = 4 - selectList.size();
            // Example: with 3 images already chosen, s is 1, so from a result of 2 only the first
            // is added and the list stays at 4.
            for (int i = 0; i < result.size(); i++) {
                //循环遍历取自己所需长度数据
                if (i < s) {
                    selectList.add(result.get(i));
                }
            }
            // The list is handed back and the whole grid redrawn so the appended images appear.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }


    @Override
    @OnClick(R.id.preservation)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preservation:
                toPush();
                break;
            case R.id.all_backbtn:
                finish();
                break;
        }
    }


    private void toPush() {
        // The dialog goes up before the checks, so each failing check below hides it before
        // returning.
        showLoadingDialog(getString(R.string.pushing) + "...");
        content = feedbackIEd.getText().toString();
        tel = phoneEd.getText().toString();
        if (TextUtils.isEmpty(content)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.content_un_empty));
            return;
        }
        // length() counts chars: a 9-char text is rejected and a 10-char text passes.
        if (content.length() < 10) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.please_input_content_10));
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.phone_num_cant_be_null));
            return;
        }
        // Only a number that Utils.isMobile accepts goes on to the upload.
        if (!Utils.isMobile(tel)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.phone_num_type_faild));
            return;
        }
        uploadImg();
    }

    private void uploadImg() {
        // The callback's list mlist is joined with commas: [a, b] gives "a,b", a single entry
        // gives "a", and an empty list gives an empty string.
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, mlist -> {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mlist.size(); i++) {
                if (i == mlist.size() - 1) {
                    stringBuffer.append(mlist.get(i));
                } else {
                    stringBuffer.append(mlist.get(i));
                    stringBuffer.append(",");
                }
            }
            toPushFeedBack(stringBuffer.toString());
        });
    }


    private void toPushFeedBack(String img) {
        // content and tel come from the fields set in toPush, not from the edit texts at the time
        // of the reply.
        Api.toPushFeedBack(content, tel, img, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                // The reply is parsed as EvaluateListBean only for its code and msg.
                EvaluateListBean evaluateListBean = new Gson().fromJson(s, EvaluateListBean.class);
                // Code 1 closes the page; the server's msg is shown whether or not it succeeded.
                if (evaluateListBean.getCode() == 1) {
                    finish();
                }
                ToastUtils.showShort(evaluateListBean.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request hides the dialog and shows the exception's message.
                hideLoadingDialog();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}

/*
 * Composes and publishes a post. The image grid shares selectList with the picker: the add button
 * opens PictureSelector for the remaining slots, results come back through onActivityResult, and
 * deletions in the grid overwrite selectList. The place and the mentioned user are also collected
 * through onActivityResult and kept in fields. Tapping publish checks the input, uploads any
 * images, then sends the text, image addresses, place and mentioned uid in one request. On success
 * it tells listeners to refresh the post list and closes with RESULT_OK.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.GridImageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.RefreshMessageEvent;
import com.daldenor.voice.json.AtUserBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布动态: a post with text, up to 9 images (PictureSelector, uploaded before the post is sent),
 * an optional place (LoacationActivity) and an optional mentioned user (AtFriendActivity).
 */
public class PushDynamicActivity extends BaseActivity {

    /**
     * The single cap on images, used by the grid, by the picker's allowance and by the merge of
     * picker results.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Request codes that let onActivityResult tell the place and mention results apart from the
     * picker's.
     */
    private static final int REQUEST_LOCATION = 1201;
    private static final int REQUEST_AT_FRIEND = 1202;

    private EditText etInput;
    private RecyclerView recyclerView;
    private TextView tvLocation;
    private TextView tvAt;

    private GridImageAdapter adapter;
    private final List<LocalMedia> selectList = new ArrayList<>();
    private FileUploadUtils fileUploadUtils;

    /**
     * The place fields default to empty strings, which is what the post carries when no place is
     * chosen or the choice is cleared.
     */
    private String city = "";
    private String lat = "";
    private String lng = "";
    private AtUserBean atUser;
    /**
     * Set while a post is on its way so that repeat taps on publish are ignored. It is cleared
     * when the request succeeds or fails.
     */
    private boolean isPushing;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.push_dynamic));
        getTopBar().addRightTextButton(getString(R.string.push), R.id.push_dynamic_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPush();
                    }
                });
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recycler);
        tvLocation = findViewById(R.id.tv_location);
        tvAt = findViewById(R.id.tv_at);
        setOnclickListener(new int[]{R.id.tv_location, R.id.tv_at});

        // Three columns of thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(MAX_IMAGES);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Only the free slots are offered. For example, with 4 images already chosen the
            // picker allows 5 more.
            PictureSelector.create(PushDynamicActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_IMAGES - selectList.size())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDeleteClick(int position, List<LocalMedia> list) {
            // The grid hands back the list that remains after a delete. Copying it into selectList
            // keeps the count used for the cap and for the upload in step with what is shown.
            selectList.clear();
            selectList.addAll(list);
        }

        @Override
        public void onDeleteClick(int position) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                startActivityForResult(new Intent(this, LoacationActivity.class), REQUEST_LOCATION);
                break;
            case R.id.tv_at:
                startActivityForResult(new Intent(this, AtFriendActivity.class), REQUEST_AT_FRIEND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one returning no data, leaves every earlier choice unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : result) {
                    // Picks beyond the cap are dropped, so the list stays within nine even if the
                    // picker returns more.
                    if (selectList.size() < MAX_IMAGES) {
                        selectList.add(media);
                    }
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_LOCATION:
                // An empty name means "no location".
                city = data.getStringExtra("addressName");
                lat = data.getStringExtra("addressLat");
                lng = data.getStringExtra("addressLot");
                // TextUtils.isEmpty also covers a missing extra, so a null result is normalised
                // back to empty strings for all three fields and the label reverts.
                if (TextUtils.isEmpty(city)) {
                    city = "";
                    lat = "";
                    lng = "";
                    tvLocation.setText(getString(R.string.select_location));
                } else {
                    tvLocation.setText(city);
                }
                break;
            case REQUEST_AT_FRIEND:
                atUser = (AtUserBean) data.getSerializableExtra("atUserBean");
                // A result without a user clears the mention and puts the default label back.
                tvAt.setText(atUser == null ? getString(R.string.at_friend) : "@" + atUser.getNickName());
                break;
        }
    }

    private void clickPush() {
        if (isPushing) {
            return;
        }
        // Whitespace-only text counts as empty, so a post needs either text or at least one image.
        final String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) && selectList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.content_un_empty));
            return;
        }
        // The guard is set before the loading dialog and the upload start, so a second tap during
        // the upload returns at once.
        isPushing = true;
        showLoadingDialog(getString(R.string.pushing) + "...");
        if (selectList.isEmpty()) {
            // With no images the upload is skipped and an empty address list is sent.
            pushDynamic(content, new ArrayList<String>());
        } else {
            // The images are uploaded first; the post carries their addresses.
            fileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, fileUrlList -> pushDynamic(content, fileUrlList));
        }
    }

    private void pushDynamic(String content, List<String> imgs) {
        // With no mention, the uid is sent as an empty string.
        Api.pushDynamic(content, imgs, city, lat, lng, atUser == null ? "" : atUser.getUid(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                isPushing = false;
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) {
                    // Screens listening on the event bus for this tag reload their post list, and
                    // RESULT_OK lets the caller know a post was made.
                    EventBus.getDefault().post(new RefreshMessageEvent("refresh_dynamic_list"));
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isPushing = false;
                hideLoadingDialog();
            }
        });
    }
}

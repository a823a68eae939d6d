/*
 * Manages the user's profile photos in a three-column grid of at most six. initData fetches the
 * profile, caches it in SaveEditUserInfoData and fills imgLoader, after which refreshAdapter may
 * append an "add" placeholder with id "0". Tapping a photo previews it; its delete button removes
 * it on the server and reloads the list. Tapping the placeholder opens PictureSelector for the
 * slots that remain. Picked files appear at once as local entries, are uploaded with
 * FileUploadUtils, and the returned URLs are saved with the rest of the profile; the list is then
 * reloaded from the server.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUser;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.daldenor.voice.modle.UserImgModel;
import com.daldenor.voice.rests.adapter.RedactAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditImagesActivity extends BaseActivity {
    //图片操作相关
    private ArrayList<File> filesByAll = new ArrayList<>();
    /**
     * Backing list shared by reference with the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged. It holds server photos, then an optional placeholder with
     * id "0", then any local picks with id "-1".
     */
    private ArrayList<UserImgModel> imgLoader = new ArrayList<UserImgModel>();
    /**
     * Prevents a second placeholder from being added; reset to false before each rebuild from the
     * server.
     */
    private boolean isAddPlus = false;
    /**
     * Paths of the latest picks, filled alongside filesByAll.
     */
    private ArrayList<String> path = new ArrayList<>();
    private FileUploadUtils fileUploadUtils;

    //布局相关
    private RecyclerView redactRecycler;
    private GridLayoutManager gridLayoutManager;
    private RedactAdapter redactAdapter;

    private UserData userData;

    private RelativeLayout mRlChangeNameLayout;
    private int selectImageType = 1;

    /**
     * Photo limit: past it no placeholder is added, and it is the base for counting how many more
     * photos can be picked.
     */
    private static final int MAX_IMAGES = 6;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_images;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        redactRecycler = findViewById(R.id.redact_recycler);
        // Three columns, so six items fill two rows.
        gridLayoutManager = new GridLayoutManager(getNowContext(),3);
        initAdapter();
    }

    @Override
    protected void initData() {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        fileUploadUtils = new FileUploadUtils(getNowContext());
        // Relies on uId, uToken and fileUploadUtils having been set just above.
        requestUserData();
    }

    @Override
    protected void initSet() {
        getTopBar().setBackgroundResource(R.color.white);
        getTopBar().setTitle(getString(R.string.picture)).setTextColor(getNowContext().getResources().getColor(R.color.title_dark_color));
    }

    //图片点击：预览、删除或添加
    private void initAdapter() {
        redactAdapter = new RedactAdapter(this, imgLoader);
        redactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With six or more items and a nonzero id at index 5, the list holds no
                // placeholder, so every position is a photo that can be previewed or deleted.
                // Otherwise the tapped item's own id decides: nonzero is a photo, and zero is the
                // placeholder, which only opens the picker when its image is tapped.
                if(imgLoader.size() >= MAX_IMAGES && StringUtils.toInt(imgLoader.get(5).getId()) != 0){
                    if (view.getId() == R.id.redact_imglist){
                        PerViewImgActivity.startPerViewImg(EditImagesActivity.this,imgLoader.get(position).getImg());
                    } else if (view.getId() == R.id.redact_imgbtn){
                        doDelNowImg(position);
                    }
                } else {
                    if (StringUtils.toInt(imgLoader.get(position).getId()) != 0){
                        if (view.getId() == R.id.redact_imglist){
                            PerViewImgActivity.startPerViewImg(EditImagesActivity.this,imgLoader.get(position).getImg());
                        } else if (view.getId() == R.id.redact_imgbtn){
                            doDelNowImg(position);
                        }
                    } else {
                        if (view.getId() == R.id.redact_imglist){
                            // size minus one counts the items other than the placeholder; 4 photos
                            // plus the placeholder give 4, which allows 6 - 4 = 2 more.
                            doSelectImage(1,imgLoader.size() - 1);
                        }
                    }


                }
            }
        });
        redactRecycler.setLayoutManager(gridLayoutManager);
        redactRecycler.setAdapter(redactAdapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.redact_backbtn){
            finish();
        }
    }

    private void refreshAdapter() {
        // The placeholder goes into a copy, then imgLoader is refilled in place so the adapter
        // keeps the same list.
        ArrayList<UserImgModel> resultSet = new ArrayList<>();
        resultSet.addAll(imgLoader);
        // 4 server photos become 5 entries with the placeholder; with 6 photos none is added and
        // isAddPlus stays false.
        if(!isAddPlus && resultSet.size()<MAX_IMAGES){
            isAddPlus = true;
            UserImgModel model = new UserImgModel();
            model.setId("0");
            model.setIsLocal(1);
            resultSet.add(model);
        }
        imgLoader.clear();
        imgLoader.addAll(resultSet);
        redactAdapter.notifyDataSetChanged();
    }

    private void doDelNowImg(int pos) {
        // Deletes by the item's server id; on success the whole profile is reloaded, which
        // rebuilds the grid.
        Api.delectUserImage(uId, uToken,imgLoader.get(pos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The base callback's success handling runs before the response is parsed.
                super.onSuccess(s,call,response);
                JsonRequestUser requestUser = JsonRequestUser.getJsonObj(s);
                if (requestUser.getCode() == 1){
                    requestUserData();
                } else {
                    showToastMsg(getString(R.string.del_error));
                }
            }
        });
    }

    private void requestUserData(){
        Api.getUserDataAtCompile(uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUser jsonObj = JsonRequestUser.getJsonObj(s);
                if (jsonObj.getCode() == 1){
                    // Replaces the snapshot that submitInfo copies unchanged fields from, and
                    // stores it in SaveEditUserInfoData, which EditBirthdayActivity reads.
                    userData = jsonObj.getData();
                    SaveEditUserInfoData.getInstance().saveData(userData);
                    imgLoader.clear();
                    // The server's list replaces everything, including local "-1" entries from a
                    // pick.
                    imgLoader.addAll(userData.getImg());
                    // Reset so refreshAdapter can add a fresh placeholder.
                    isAddPlus = false;
                    refreshAdapter();
                } else {
                    showToastMsg(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load closes the screen.
                finishNow();
            }
        });
    }

    //需要提交的当前信息
    private void saveUserData(){
        showLoadingDialog(getString(R.string.loading_upload_data));
        // The upload starts only when files were picked; the upload and submit callbacks hide the
        // dialog shown above.
        if (filesByAll.size() > 0){
            fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, filesByAll, new FileUploadCallback() {
                @Override
                public void onUploadFileError() {
                    hideLoadingDialog();
                }

                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    // If no URLs come back, the dialog closes and submitInfo runs with null.
                    if (urls.size() != 0){
                        //开始提交
                        submitInfo(urls);
                    } else {
                        hideLoadingDialog();
                        submitInfo(null);
                    }
                }
            });

        }
    }

    private void submitInfo(List<String> urls){
        // Apart from urls, every field comes from the cached userData; "" sits where
        // EditBirthdayActivity passes null.
        Api.saveUserDataAtCompile(uId, uToken, userData.getUser_nickname(),"", userData.getSex(), urls, userData.getSignature(), userData.getConstellation(), userData.getProvince(), userData.getCity(), userData.getVisualize_name(), userData.getBirthday(), userData.getAudio_file(), userData.getAudio_time(),userData.getCustom_video_charging_coin(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                // The reload replaces the local previews with what the server now holds.
                requestUserData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * selectModel 0 allows a single pick; any other value allows MAX_IMAGES minus selectSize, so
     * selectSize 4 allows 2.
     */
    private void doSelectImage(int selectModel, int selectSize) {
        selectImageType = selectModel;
        int tempSelect = 0;
        if (selectModel == 0){
            tempSelect = 1;
        } else {
            tempSelect = MAX_IMAGES - selectSize;
        }
        PictureSelector.create(EditImagesActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(tempSelect)// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .enableCrop(true)// 是否裁剪
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> selectList= PictureSelector.obtainMultipleResult(data);
                // Both lists are cleared first so only this round's picks are uploaded.
                path.clear();
                filesByAll.clear();
                for (LocalMedia item:selectList) {
                    path.add(item.getPath());
                    filesByAll.add(new File(item.getPath()));
                }
                // Local entries get isLocal 1 and id "-1" and are appended after the placeholder,
                // so they show at once while the upload runs.
                for (File item:filesByAll) {
                    String pathObj = item.getPath();
                    UserImgModel imgModel = new UserImgModel();
                    imgModel.setImg(pathObj);
                    imgModel.setIsLocal(1);
                    imgModel.setId("-1");
                    imgLoader.add(imgModel);
                }
                // Runs upload, then save, then reload, in that order.
                saveUserData();
            }

        }
    }

}

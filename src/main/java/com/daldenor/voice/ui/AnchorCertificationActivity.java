/*
 * Collects an anchor certification request: the user picks a category from a bottom dialog and up
 * to nine gallery images, then submits them. initData loads the category list into anchorList,
 * which the category dialog is built from, and choosing an item there sets type_id and the label
 * text. Gallery results are appended to selectList, which the grid adapter shows. Submitting
 * checks type_id and selectList, uploads the images, joins the returned URLs with commas and posts
 * them with type_id; the screen closes when the server answers with code 1.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FullyGridLayoutManager;
import com.daldenor.voice.adapter.GridImageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.AnchorCertificationClassDialog;
import com.daldenor.voice.json.JsonRequestAnchorSign;
import com.daldenor.voice.json.JsonRequestCetState;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主播认证资料提交界面
 * */
public class AnchorCertificationActivity extends BaseActivity implements AnchorCertificationClassDialog.SelectItemListener {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.anchor_cer_card_rv)
    RecyclerView cardUploadRv;

    @BindView(R.id.real_name_certification_tv)
    TextView anchorSignTv;

    /**
     * Images picked so far; the adapter is given this same list, so additions here show in the
     * grid once the adapter is notified.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limit used both for one gallery session and for the running total checked in
     * onActivityResult.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    private FileUploadUtils fileUploadUtils;
    /**
     * Category list from initData; it stays null until that request returns code 1.
     */
    private List<JsonRequestAnchorSign.AnchorSignBean> anchorList;
    /**
     * Id of the chosen category; while it is null or empty, submission stops with a toast.
     */
    private String type_id;

    /**
     * Grid callbacks; only adding a picture does anything, as both delete callbacks are empty.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick() {
            // Opens an images-only gallery whose result comes back to onActivityResult under
            // CHOOSE_REQUEST. Each session may return up to maxSelectNum images, and the overflow
            // beyond the remaining room is dropped there.
            PictureSelector.create(AnchorCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDeleteClick(int position) {

        }

        @Override
        public void onDeleteClick(int position, List<LocalMedia> list) {

        }
    };

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.anchor_certification_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent and asks for dark status bar icons so they show on a
        // light background.
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The back button gets the id all_backbtn and this activity as listener, so onClick
        // handles it by finishing.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.anchor_verfy));
        fileUploadUtils = new FileUploadUtils(getNowContext());
        // Three-column vertical grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AnchorCertificationActivity.this, 3, GridLayoutManager.VERTICAL, false);
        cardUploadRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(AnchorCertificationActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The adapter gets the same limit as the picker.
        adapter.setSelectMax(maxSelectNum);
        cardUploadRv.setAdapter(adapter);
    }

    /**
     * The two annotated ids reach this method through the binding's click listeners, while the
     * back button reaches it through the listener set in initView.
     */
    @OnClick({R.id.real_name_certification_rl, R.id.anchor_certification_submit_tv})
    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.real_name_certification_rl:
               // The dialog receives anchorList as it stands when clicked, that is whatever
               // initData has stored so far.
               AnchorCertificationClassDialog dialog = new AnchorCertificationClassDialog(AnchorCertificationActivity.this, anchorList);
               dialog.showBottom();
               // A chosen item comes back through onSelectItemListener.
               dialog.setSelectItemListener(this);
                break;
            case R.id.anchor_certification_submit_tv:
                // The category is checked before the images; either failure shows a toast and
                // returns before any network call or loading dialog.
                if(TextUtils.isEmpty(type_id))
                {
                    ToastUtils.showShort(getString(R.string.select_class));
                    return;
                }
                if(selectList == null || selectList.size() == 0)
                {
                    ToastUtils.showShort(getString(R.string.please_select_verify_img));
                    return;
                }
                // hideLoadingDialog is called from a failed upload or the uploadAnchorCerData
                // callbacks in uploadImg.
                showLoadingDialog(getString(R.string.loading_upload_data));
                uploadImg();
                break;
        }
    }

    /**
     * Two chained requests: the images go to VIDEO_COVER_IMG_DIR first, and only a successful
     * upload leads to the certification post.
     */
    private void uploadImg() {
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, selectList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> imageList) {
                // Joins the URLs with commas and no trailing comma: ["a","b","c"] gives "a,b,c",
                // one URL gives just that URL, and an empty list gives "".
                StringBuilder imgUrl = new StringBuilder();
                for (int i = 0; i < imageList.size(); i++) {
                    if (i == imageList.size() - 1) {
                        imgUrl.append(imageList.get(i));
                    } else {
                        imgUrl.append(imageList.get(i));
                        imgUrl.append(",");
                    }
                }
                Api.uploadAnchorCerData(type_id, imgUrl.toString(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        // Code 1 closes the screen; the server message is toasted either way.
                        final JsonRequestCetState cetState = JSON.parseObject(s, JsonRequestCetState.class);
                        if(cetState.getCode() == 1)
                        {
                            finish();
                        }
                        ToastUtils.showShort(cetState.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
            }
        });
    }




    @Override
    protected void initData() {
        // On a code other than 1 the server message is shown and anchorList keeps its previous
        // value.
        Api.getAnchorCerData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                final JsonRequestAnchorSign anchorSign = JSON.parseObject(s,JsonRequestAnchorSign.class);
                if(anchorSign.getCode() == 1)
                {
                    anchorList = anchorSign.getData();
                }else {
                    ToastUtils.showShort(anchorSign.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network errors are left to the base callback and leave anchorList unchanged.
                super.onError(call, response, e);

            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Room left under the limit: with 9 allowed and 7 already chosen, selectable
                    // is 2, so of 5 newly picked images only the first 2 are kept.
                    int selectable = maxSelectNum - selectList.size();
                    for (int i = 0; i < images.size(); i++) {
                        if (i < selectable) {
                            selectList.add(images.get(i));
                        }
                    }
                    // The list is set again and the whole grid redrawn so the new images appear.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSelectItemListener(List<JsonRequestAnchorSign.AnchorSignBean> mlist, int position) {
        anchorSignTv.setText(mlist.get(position).getLabel_name());
        type_id = mlist.get(position).getId();
        anchorList.clear();
        anchorList.addAll(mlist);
    }
}

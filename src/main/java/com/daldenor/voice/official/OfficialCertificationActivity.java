/*
 * Runs a two-step official certification flow on one screen: choose a category, then pick images,
 * upload them and submit. selectAct records the step. clickOfficialNextStep moves from 0 to 1 once
 * a category is selected, and in step 1 it uploads selectList, joins the returned paths with
 * commas and submits them with the selected category name. Categories come from the server, with a
 * local custom entry appended last; tapping it opens an input dialog that inserts the typed name
 * just before it and selects it. Picked images come back through onActivityResult and replace
 * selectList.
 */
package com.daldenor.voice.official;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.BecomeAccompanyImgdapter;
import com.daldenor.voice.adapter.FullyGridLayoutManager;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.YouXinStyleInputDialog;
import com.daldenor.voice.official.adaper.OfficialCerTypeAdapter;
import com.daldenor.voice.official.bean.OfficialCertificationTypeBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfficialCertificationActivity extends BaseActivity {

    //0选择分类 1上传认证资料
    private int selectAct = 0;

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    //顶部的那个圆圈数字
    @BindView(R.id.certification_first_top_num_tv)
    TextView firstNumTv;
    @BindView(R.id.certification_first_top_title_tv)
    TextView firstTitleTv;
    @BindView(R.id.certification_second_top_num_tv)
    TextView secondNumTv;
    @BindView(R.id.certification_second_top_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;
    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;

    //选择分类的控件
    @BindView(R.id.official_upload_class_rl)
    RelativeLayout selectClassRl;

    @BindView(R.id.official_certification_class_rv)
    RecyclerView officialClassRv;

    private OfficialCerTypeAdapter officialCerTypeAdapter;
    /**
     * Shared with officialCerTypeAdapter. Selection is kept in each bean's select flag, and the
     * click and dialog handlers set it on one item and clear it on all the others.
     */
    private List<OfficialCertificationTypeBean.DataBean> officialTypeList = new ArrayList<>();

    //上传认证资料控件
    @BindView(R.id.official_upload_img_rl)
    RelativeLayout uploadImgRl;

    @BindView(R.id.official_certification_img_rv)
    RecyclerView officialImageRv;

    private BecomeAccompanyImgdapter officialImageAdaper;
    /**
     * Shared with the image adapter through setList. onActivityResult replaces it with a new list
     * and hands that list to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private FileUploadUtils fileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_official_certification_layout;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.official_verfy));
        // Created here so it exists before any upload can start from the next-step button.
        fileUploadUtils = new FileUploadUtils(getNowContext());
        // Step one is highlighted when the screen opens; step two is highlighted by
        // clickOfficialNextStep.
        selectTopNum(firstNumTv, firstTitleTv);
        initAdaper();
    }

    private void initAdaper() {
        officialCerTypeAdapter = new OfficialCerTypeAdapter(this, officialTypeList);
        officialClassRv.setAdapter(officialCerTypeAdapter);

        // Each row has 10 spans, and getSpanSize sizes an item by the length of its name. Names of
        // 1–3 characters take 3 spans, 4–5 take 4, and 0 or 6 or more take 5. For example, three
        // 2-character names use 9 spans, so a fourth one of any length wraps to the next row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int num = officialTypeList.get(position).getType_name().length();
                if (0 < num && num < 4) {
                    return 3;
                } else if (3 < num && num < 6) {
                    return 4;
                } else {
                    return 5;
                }
            }
        });

        officialClassRv.setLayoutManager(gridLayoutManager);

        officialCerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 10242048 is the id given to the custom entry appended in
                // getOfficialCertificationType. Tapping that entry opens the input dialog and
                // leaves the current selection as it is.
                if (officialTypeList.get(position).getId() == 10242048) {
                    //点击了自定义类别，弹出dialog
                    showInputDialog();
                } else {
                    // Keeps a single selection: only the tapped position is flagged, and every
                    // other item is cleared.
                    for (int i = 0; i < officialTypeList.size(); i++) {
                        if (i == position) {
                            officialTypeList.get(i).setSelect(true);
                        } else {
                            officialTypeList.get(i).setSelect(false);
                        }
                    }
                    officialCerTypeAdapter.notifyDataSetChanged();
                }
            }
        });


        // The image grid has 3 columns. The gallery picker in onAddPicClick limits each pick to 2
        // images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        officialImageRv.setLayoutManager(manager);
        officialImageAdaper = new BecomeAccompanyImgdapter(this, onAddPicClickListener);
        officialImageAdaper.setList(selectList);
        officialImageAdaper.setSelectMax(9);
        officialImageRv.setAdapter(officialImageAdaper);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        //获取认证类别
        getOfficialCertificationType();
    }

    @Override
    protected void initSet() {

    }

    private void getOfficialCertificationType() {
        Api.getOfficialCertificationType(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OfficialCertificationTypeBean officialCertificationTypeBean = new Gson().fromJson(s
                        , OfficialCertificationTypeBean.class);
                // A code of 1 means success. The list is cleared before refilling so repeated
                // loads don't duplicate items, and the custom entry is re-added at the end, where
                // showInputDialog expects it.
                if (officialCertificationTypeBean.getCode() == 1) {
                    officialTypeList.clear();
                    officialTypeList.addAll(officialCertificationTypeBean.getData());
                    //手动添加一个自定义的，id是特殊的
                    officialTypeList.add(new OfficialCertificationTypeBean.DataBean(10242048
                            , getString(R.string.custom), 10242048));
                    officialCerTypeAdapter.notifyDataSetChanged();

                } else {
                    // On failure, the server's msg is shown as a toast and the list is left as it
                    // was.
                    ToastUtils.showShort("" + officialCertificationTypeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 选中顶部那个数字进度条
     */
    private void selectTopNum(TextView topNumTV, TextView titleTV) {
        // Only adds the highlight, and nothing clears it, so step one stays highlighted after step
        // two lights up.
        topNumTV.setBackgroundResource(R.drawable.yellow_circle_bac);
        topNumTV.setTextColor(Color.parseColor("#ffffff"));
        titleTV.setTextColor(Color.parseColor("#323232"));
    }

    @OnClick(R.id.official_next_step_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.official_next_step_tv:
                clickOfficialNextStep();
                break;
        }
    }

    /**
     * 点击了下一步
     */
    private void clickOfficialNextStep() {
        // Step 0 needs a selected category before showing the upload panel. Step 1 needs at least
        // one image before uploading.
        if (selectAct == 0) {
            //第一步，选择分类
            if (TextUtils.isEmpty(getSelectClass())) {
                ToastUtils.showShort(getString(R.string.please_select_class));
                return;
            }

            selectClassRl.setVisibility(View.GONE);
            uploadImgRl.setVisibility(View.VISIBLE);
            selectTopNum(secondNumTv, secondTitleTv);
            selectAct = 1;
        } else {
            //上传资料
            if (selectList.size() == 0) {
                ToastUtils.showShort(getString(R.string.please_select_verify_img));
                return;
            }
            // Returns at once. The rest of the submit happens in the upload callbacks.
            uploadImgAndVideo();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImgAndVideo() {
        // This dialog is hidden by a failed upload or by the submit request's callbacks in
        // toPushCertificationInfo.
        showLoadingDialog(getString(R.string.uploading) + "...");
        // Uploads the whole selectList to the LiveConstant.VIDEO_COVER_IMG_DIR location. On
        // success, the returned paths are passed on for submission.
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, selectList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> imgAllPath) {
                //拼接图片数组逗号
                StringBuffer imgStr = new StringBuffer();
                // Puts a comma between paths but not after the last one. For example,
                // ["a","b","c"] becomes "a,b,c".
                for (int i = 0; i < imgAllPath.size(); i++) {
                    if (i == imgAllPath.size() - 1) {
                        imgStr.append(imgAllPath.get(i));
                    } else {
                        imgStr.append(imgAllPath.get(i));
                        imgStr.append(",");
                    }
                }
                toPushCertificationInfo(imgStr.toString());
            }
        });
    }

    /**
     * 提交认证
     */
    private void toPushCertificationInfo(String imgPath) {
        // The category name is read again at submit time, so it reflects the selection made in
        // step one.
        Api.toUploadOfficialData(getSelectClass(), imgPath, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Hides the dialog before parsing, so it closes whether or not the submission
                // succeeded. Only the code and msg fields of the response are used.
                hideLoadingDialog();
                OfficialCertificationTypeBean officialCertificationTypeBean = new Gson().fromJson(s
                        , OfficialCertificationTypeBean.class);
                if (officialCertificationTypeBean.getCode() == 1) {
                    Intent intent = new Intent(getNowContext(), OfficialCertificationResultActivity.class);
                    startActivity(intent);
                    // Finishing after opening the result screen removes this form from the back
                    // stack.
                    finish();
                } else {
                    ToastUtils.showShort("" + officialCertificationTypeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取选中的类别
     */
    public String getSelectClass() {
        // Returns the name of the first selected item, or an empty string when nothing is
        // selected. clickOfficialNextStep treats the empty string as no choice.
        for (int i = 0; i < officialTypeList.size(); i++) {
            if (officialTypeList.get(i).isSelect()) {
                return officialTypeList.get(i).getType_name();
            }
        }
        return "";
    }

    private void showInputDialog() {
        YouXinStyleInputDialog dialog = new YouXinStyleInputDialog(this);
        dialog.setContent(getString(R.string.custom_verfy_class)
                , getString(R.string.input_custom_verfy_class_name)
                , getResources().getString(R.string.determine));
        // Limits the name to 10 characters. Names of 6 to 10 characters get 5 spans in the grid.
        dialog.setMaxLength(10);
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleInputDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener(String inputContent) {
                //插入到自定义项之前并选中
                officialTypeList.add(officialTypeList.size() - 1, new OfficialCertificationTypeBean.DataBean(-1, inputContent, -1));
                for (int i = 0; i < officialTypeList.size(); i++) {
                    if (i == officialTypeList.size() - 2) {
                        officialTypeList.get(i).setSelect(true);
                    } else {
                        officialTypeList.get(i).setSelect(false);
                    }
                }
                officialCerTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code must match the one passed to forResult when opening the gallery.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //返回图片本地路径
            selectList = PictureSelector.obtainMultipleResult(data);
            // The new list replaces the earlier picks rather than adding to them, and the adapter
            // is given that new list.
            officialImageAdaper.setList(selectList);
            officialImageAdaper.notifyDataSetChanged();
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    private BecomeAccompanyImgdapter.onAddPicClickListener onAddPicClickListener = new BecomeAccompanyImgdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only gallery with up to 2 picks. The result returns with
            // CHOOSE_REQUEST to onActivityResult.
            PictureSelector.create(OfficialCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(2)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewVideo(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDeleteClick(int position) {
            List<LocalMedia> list = officialImageAdaper.getList();
            selectList.clear();
            selectList.addAll(list);
        }
    };
}

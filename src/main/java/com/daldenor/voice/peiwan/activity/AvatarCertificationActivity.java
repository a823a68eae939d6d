/*
 * Runs the certification screen for one game. On start it lights the first two step markers, reads
 * the game from the launching intent, sets the title, and asks the server for the user's
 * certification state for that game id. When the reply has code 1, the upload form is swapped for
 * the result panel, all three steps are lit and the status text is set. Only status 1 shows the
 * button that opens PublishInformationActivity with the same game. Tapping the image area opens a
 * one-image gallery picker, and the picked image is shown in the preview with Glide.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.json.AccompanySelectDataBean;
import com.daldenor.voice.peiwan.json.AuthStateBean;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AvatarCertificationActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.certification_second_top_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;
    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;
    @BindView(R.id.avatar_certification_select_avatar_img_iv)
    ImageView selectAvatarIv;
    @BindView(R.id.certification_first_top_num_tv)
    TextView firstNumTv;
    @BindView(R.id.certification_first_top_title_tv)
    TextView firstTitleTv;
    @BindView(R.id.certification_second_top_num_tv)
    TextView secondNumTv;
    @BindView(R.id.avatar_certification_upload_info_rl)
    LinearLayout avatarCertificationRl;
    @BindView(R.id.avatar_certification_success_rl)
    RelativeLayout successRl;
    @BindView(R.id.avatar_certification_select_avatar_img_ll)
    LinearLayout selectAvatarLl;
    /**
     * Path of the first picked image, set in onActivityResult and used as the Glide source for the
     * preview.
     */
    private String selectAvatarImgPath;
    /**
     * Replaced as a whole by the picker's result list on each successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set only on the "0" branch of initView; on the other branch it stays null.
     */
    private AccompanySelectDataBean skill_data;
    /**
     * Read from the "game" extra on both branches and passed on to PublishInformationActivity from
     * the order button.
     */
    private GameBeanX gameBean;
    @BindView(R.id.avatar_certification_success_tv)
    TextView authStateTv;
    @BindView(R.id.avatar_certification_success_to_order_tv)
    TextView getOrderTv;

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_avatar_certification;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);  //设置状态栏透明
        StatusBarUtil.setLightMode(this);//设置状态栏白底黑字

        // The button gets R.id.all_backbtn and the activity as its listener, so its taps reach the
        // all_backbtn case in onClick, which is not in the @OnClick list.
        qmuiTopBar.addLeftImageButton(R.drawable.back_black, R.id.all_backbtn).setOnClickListener(this);
        // Steps one and two are lit at once; step three is lit only after a successful state
        // query.
        selectTopNum(firstNumTv, firstTitleTv);
        selectTopNum(secondNumTv, secondTitleTv);
        // Only the exact string "0" takes this branch, which takes the title and game id from
        // skill_data. Any other value, including a missing extra, takes them from "game".
        if ("0".equals(getIntent().getStringExtra("is_auth"))) {//未认证
            skill_data = (AccompanySelectDataBean) getIntent().getSerializableExtra("skill_data");
            gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
            // The id is turned into a string by joining it with "", so 12 becomes "12".
            getCertificationState(skill_data.getGamesId() + "");
            qmuiTopBar.setTitle(skill_data.getGamesName());
        } else {//已认证
            gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
            getCertificationState(gameBean.getId() + "");
            qmuiTopBar.setTitle(gameBean.getName());

        }

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Marks a step as reached: yellow circle behind the number, white number text, dark title
     * text. It only sets fixed values, so calling it again for the same step changes nothing.
     */
    private void selectTopNum(TextView contTv, TextView titleTv) {
        contTv.setBackgroundResource(R.drawable.yellow_circle_bac);
        contTv.setTextColor(Color.parseColor("#ffffff"));
        titleTv.setTextColor(Color.parseColor("#323232"));
    }

    @Override
    @OnClick({R.id.accompany_home_top_attribute_iv, R.id.avatar_certification_select_avatar_img_rl,
            R.id.avatar_certification_success_to_order_tv
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.avatar_certification_select_avatar_img_rl:
                // At most one image can be picked. The request code must match the check in
                // onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .previewVideo(false)// 是否可预览视频
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            // This button is visible only after the state query returns status 1.
            case R.id.avatar_certification_success_to_order_tv:
                Intent intent=new Intent(this,PublishInformationActivity.class);
                intent.putExtra("game",gameBean);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String leaveTime) {

    }

    /**
     * Queries the certification state for the inherited uId and the given game id, then updates
     * the screen from the JSON reply on success.
     */
    private void getCertificationState(String gamesid) {
        Api.getAuthState(uId, gamesid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AuthStateBean authStateBean = new Gson().fromJson(s, AuthStateBean.class);
                // Any code other than 1 shows the server's msg as a toast and leaves the upload
                // form in place.
                if (authStateBean.getCode() == 1) {
                    AuthStateBean.ListBean data = authStateBean.getData();
                    if (data != null) {
                        // A status outside 0, 1 and 2 leaves the text and the button as they are,
                        // but the panel swap below still happens.
                        switch (data.getStatus()) {
                            case 0:
                                authStateTv.setText(getResources().getString(R.string.verify));
                                getOrderTv.setVisibility(View.GONE);
                                break;
                            case 1:// 审核通过
                                authStateTv.setText(getResources().getString(R.string.verify_success));
                                getOrderTv.setVisibility(View.VISIBLE);
                                break;
                            case 2://失败
                                authStateTv.setText(getResources().getString(R.string.verify_reject));
                                getOrderTv.setVisibility(View.GONE);
                                ToastUtils.showShort(data.getRefuse_info());
                                break;
                        }
                    }
                    // This runs whenever the code is 1, even if data was null, so the result panel
                    // can show without any status text set here.
                    avatarCertificationRl.setVisibility(View.GONE);//头像认证信息填写
                    successRl.setVisibility(View.VISIBLE);//头像认证成功
                    selectTopNum(firstNumTv, firstTitleTv);
                    selectTopNum(secondNumTv, secondTitleTv);
                    selectTopNum(thirdNumTv, thirdTitleTv);
                } else {
                    ToastUtils.showShort(authStateBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors only go to the base callback; the screen is not changed.
                super.onError(call, response, e);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, which keeps any earlier preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {

                }
                // An empty list leaves the preview untouched; with maxSelectNum(1) only the first
                // item is used.
                if (selectList.size() > 0) {
                    selectAvatarImgPath = selectList.get(0).getPath();
                    selectAvatarIv.setVisibility(View.VISIBLE);
                    selectAvatarLl.setVisibility(View.GONE);
                    // centerCrop fills the preview, the gray colour shows while loading, and
                    // DiskCacheStrategy.ALL caches both the source and the resized image.
                    RequestOptions requestOptions = new RequestOptions().centerCrop()
                            .placeholder(R.color.colorGray1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(AvatarCertificationActivity.this)
                            .load(selectAvatarImgPath)
                            .apply(requestOptions)
                            .into(selectAvatarIv);
                }
            }
        }
    }
}

/*
 * Shows one game skill passed in as the serializable game extra: its title, name, price, image
 * banner and feature list, with buttons to edit or cancel it. The details are fetched again in
 * every onResume, so changes made elsewhere appear when the screen comes back. A successful fetch
 * stores the response data as JSON on the GameBeanX through setSkillInfo, and the edit button
 * passes that same object to PublishInformationActivity. Cancelling asks for confirmation, calls
 * the cancel API with the game's id and closes the screen on success.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.MyFriendLevelBean;
import com.daldenor.voice.peiwan.adaper.SkillDetailFeaturesAdaper;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.OtherSkillInfoBean;
import com.daldenor.voice.peiwan.json.SkillDetailUserInfoBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccompanyGameInfoActivity extends BaseActivity {
    /**
     * Read from the intent in initView, which calls methods on it at once, so the extra must be
     * present.
     */
    private GameBeanX gameBean;
    /**
     * These header views are looked up with findViewById in initView rather than bound by
     * ButterKnife.
     */
    private XBanner headSkillLevelBanner;
    private TextView headGameNameTv, headGamePriceTv;
    /**
     * Banner data. It is cleared and refilled on each fetch, so repeated resumes do not pile up
     * images.
     */
    private ArrayList<SkillDetailUserInfoBean.DataBean.PlayerImgBean> rollImg = new ArrayList<>();
    @BindView(R.id.skill_detail_head_features_rv)
    protected RecyclerView headFeaturesRv;
    @BindView(R.id.preservation)
    TextView moreBtnTv;
    @BindView(R.id.titlename)
    TextView titlename;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_game_info_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String uRoomId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        moreBtnTv.setText(getResources().getString(R.string.edit));
        gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
        // Concatenating with an empty string shows the text null when the name is null, instead of
        // throwing.
        titlename.setText(gameBean.getName()+"");
        headGameNameTv = findViewById(R.id.skill_detail_head_gamename_tv);
        headGamePriceTv = findViewById(R.id.skill_detail_head_gameprice_tv);
        headSkillLevelBanner = findViewById(R.id.skill_detail_head_skill_level_iv);
        initXbanner();
    }

    private void initXbanner() {
        // Each banner page's model is one PlayerImgBean from rollImg, and its image URL is loaded
        // into that page's image view.
        headSkillLevelBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView ivCustom = view.findViewById(R.id.custom_imageview_layout);
                SkillDetailUserInfoBean.DataBean.PlayerImgBean playerImgBean = (SkillDetailUserInfoBean.DataBean.PlayerImgBean) model;
                GlideUtils.loadImgToView(playerImgBean.getImg(), ivCustom);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just once, so the header, banner and
        // features are rebuilt each time.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The loading dialog is hidden in both the success and the error callback.
        showLoadingDialog(getResources().getString(R.string.loading));
        Api.getUserInfoData(0, uId, gameBean.getSkill_id() + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                Log.e("getUserInfoData", s);
                Gson gson = new Gson();
                SkillDetailUserInfoBean skillDetailUserInfoBean = gson.fromJson(s, SkillDetailUserInfoBean.class);
                if (skillDetailUserInfoBean.getCode() == 1) {
                    SkillDetailUserInfoBean.DataBean data = skillDetailUserInfoBean.getData();
                    // Keeps the fresh details as JSON on gameBean, which the edit button forwards.
                    gameBean.setSkillInfo(new Gson().toJson(data));
                    headGameNameTv.setText(data.getGame_name());
                    // Concatenated with no spaces, so price 10, a currency name of coins and an
                    // order type of hour read as 10coins/hour.
                    headGamePriceTv.setText(data.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/" + data.getOrder_type());
                    List<SkillDetailUserInfoBean.DataBean.PlayerImgBean> playerImg = data.getPlayer_img();
                    rollImg.clear();
                    rollImg.addAll(playerImg);
                    // The banner gets the refilled list and restarts auto play after each fetch.
                    headSkillLevelBanner.setBannerData(R.layout.banner_custom_layout, rollImg);
                    headSkillLevelBanner.startAutoPlay();
                    // Extra first row for the order time. For example, a date of weekdays with
                    // start 10:00 and end 22:00 shows weekdays, five spaces, then 10:00~22:00.
                    OtherSkillInfoBean otherSkillInfoBean = new OtherSkillInfoBean(getResources().getString(R.string.buy_order_time), data.getOrder_date() + "     " + data.getOrder_time_start() + "~" + data.getOrder_time_end());
                    // Without an other list, the feature list is not set up and the order time row
                    // is not shown.
                    if (data.getOther() != null) {
                        // Inserted at index 0 so order time comes first. The list comes from each
                        // new response, so repeated fetches do not duplicate the row.
                        data.getOther().add(0, otherSkillInfoBean);
                        // A new layout manager and adapter are created for each fetch.
                        headFeaturesRv.setLayoutManager(new LinearLayoutManager(AccompanyGameInfoActivity.this));
                        SkillDetailFeaturesAdaper skillDetailFeaturesAdaper = new SkillDetailFeaturesAdaper(AccompanyGameInfoActivity.this, data.getOther());
                        headFeaturesRv.setAdapter(skillDetailFeaturesAdaper);
                    }
                } else {
                    ToastUtils.showShort(skillDetailUserInfoBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                Log.e("getUserInfoData", e.toString());
            }
        });
    }

    /**
     * ButterKnife routes these three ids here, and the superclass handler runs first.
     */
    @OnClick({R.id.preservation, R.id.returnim, R.id.publish_information_cancel_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.returnim://返回
                finish();
                break;
            case R.id.preservation://编辑
                Intent intent = new Intent(this, PublishInformationActivity.class);
                // Passes the same GameBeanX, including any skill info stored by the last
                // successful fetch.
                intent.putExtra("game", gameBean);
                startActivity(intent);
                break;
            case R.id.publish_information_cancel_tv:
                YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
                youXinStyleTextDialog.setContent(getResources().getString(R.string.confim_cancel_authenticate), getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
                youXinStyleTextDialog.show();
                youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // Uses the game's id, not its skill id.
                        Api.cancleGameAuth(gameBean.getId() + "", new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                MyFriendLevelBean myFriendLevelBean = gson.fromJson(s, MyFriendLevelBean.class);
                                if (myFriendLevelBean.getCode() == 1) {
                                    finish();
                                }
                                // The server message is shown whether or not the cancel succeeded.
                                // Only code 1 also closes the screen.
                                ToastUtils.showShort(myFriendLevelBean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
        }
    }
}

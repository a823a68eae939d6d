/*
 * A form for editing the dispatch requirements of the current room's user: game, sex, minimum and
 * maximum price, and remark. initData loads the saved settings and fills the fields. The game row
 * opens MoreGamesClassActivity for a result, and onActivityResult stores the chosen game's name
 * and id. The sex buttons switch both their styling and selectSex. On submit the input is checked
 * and sent, and the screen closes when the server accepts it. gameId and selectSex are written by
 * the loader and the pickers and read by the submit step.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.json.DispatchDemandJson;
import com.daldenor.voice.peiwan.activity.MoreGamesClassActivity;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class DispatchDemandEditActivity extends BaseActivity {
    /**
     * Request code for the game picker; onActivityResult accepts only results that carry it.
     */
    private static final int DISPATCH_CODE = 8879;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.dispatch_demand_select_game_name_rl)
    TextView gameNameTv;
    @BindView(R.id.dispatch_demand_select_min_price_tv)
    EditText minPriceEt;
    @BindView(R.id.dispatch_demand_select_max_price_tv)
    EditText maxPriceEt;
    @BindView(R.id.dispatch_demand_select_remark_tv)
    EditText remarkEt;
    @BindView(R.id.dispatch_demand_select_sex_man_tv)
    TextView sexManTv;
    @BindView(R.id.dispatch_demand_select_sex_woman_tv)
    TextView sexwWoManTv;

    /**
     * 1 means man and 2 means woman; the value is sent as a string on submit, and it starts at 1
     * before any data is loaded.
     */
    private int selectSex = 1;
    /**
     * Stays null until the saved settings or the game picker provide an id; submit refuses to
     * proceed while it is empty.
     */
    private String gameId;

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dispatch_demand_edit_layout;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.edit_dispatch_info));
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userid) {

    }

    @Override
    protected void initData() {

        // The user id is read from the current room's info, so that info must already be present
        // when this screen loads.
        Api.getDispatchOrderInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String t, Call call, Response response) {
                super.onSuccess(t, call, response);
                DispatchDemandJson requestBase = new Gson().fromJson(t, DispatchDemandJson.class);

                if (requestBase.getCode() == 1) {
                    if (requestBase.getCode() == 1) {
                        DispatchDemandJson.DataBean data = requestBase.getData();
                        // If no saved settings come back, the form keeps its empty fields and
                        // default sex.
                        if (data == null) {
                            return;
                        }

                        gameNameTv.setText(data.getGame_name());
                        gameId = data.getGame_id();
                        minPriceEt.setText(data.getMin_price());
                        maxPriceEt.setText(data.getMax_price());
                        // Only the string "1" selects man; any other value, null included, selects
                        // woman.
                        if ("1".equals(data.getSex())) {
                            selectSexMan();
                        } else {
                            selectSexWoman();
                        }
                        remarkEt.setText(data.getRemark());
                    } else {
                        ToastUtils.showShort(requestBase.getMsg());
                    }

                } else {
                    ToastUtils.showShort(requestBase.getMsg());
                }
            }
        });

    }

    @Override
    @OnClick({R.id.dispatch_demand_select_sex_man_tv, R.id.dispatch_demand_submit_tv, R.id.dispatch_demand_select_sex_woman_tv, R.id.dispatch_demand_select_game_rl})
    public void onClick(View v) {
        // 这里按钮进行响应
        super.onClick(v);

        // The back button is wired in initView, and the other four ids reach here through the
        // click bindings.
        switch (v.getId()) {

            case R.id.all_backbtn:      //返回按钮
                finish();
                break;
            case R.id.dispatch_demand_select_sex_man_tv:         //男
                selectSexMan();
                break;
            case R.id.dispatch_demand_select_sex_woman_tv:       //女
                selectSexWoman();
                break;

            case R.id.dispatch_demand_select_game_rl:       //选择游戏
                Intent intent = new Intent(getNowContext(), MoreGamesClassActivity.class);
                // The picker receives "dispatch" under the key whereIn.
                intent.putExtra("whereIn", "dispatch");
                startActivityForResult(intent, DISPATCH_CODE);
                break;
            case R.id.dispatch_demand_submit_tv:       //提交
                String minPriceStr = minPriceEt.getText().toString();
                String maxPriceStr = maxPriceEt.getText().toString();
                String remarkStr = remarkEt.getText().toString();
                // Checks run in order (game, minimum price, maximum price, price order, remark),
                // and the first failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(gameId)) {
                    ToastUtils.showShort(getString(R.string.please_select_game));
                    return;
                }
                if (TextUtils.isEmpty(minPriceStr)) {
                    ToastUtils.showShort(getString(R.string.please_select_min_price));
                    return;
                }
                if (TextUtils.isEmpty(maxPriceStr)) {
                    ToastUtils.showShort(getString(R.string.please_select_max_price));
                    return;
                }
                // Example: a minimum of "50" and a maximum of "20" compare as 50 > 20, so the user
                // is asked to re-enter the prices.
                if (StringUtils.toInt(minPriceStr) > StringUtils.toInt(maxPriceStr)) {
                    ToastUtils.showShort(getString(R.string.please_restar_input_price));
                    return;
                }
                if (TextUtils.isEmpty(remarkStr)) {
                    ToastUtils.showShort(getString(R.string.please_input_remark));
                    return;
                }
                // The prices and remark are sent as typed, while gameId and selectSex are turned
                // into strings by concatenation.
                Api.addDispatchOrder(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), "" + gameId, "" + selectSex, minPriceStr, maxPriceStr, remarkStr, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String t, Call call, Response response) {
                        super.onSuccess(t, call, response);
                        JsonRequestBase requestBase = JsonRequestBase.getJsonObj(t, JsonRequestBase.class);
                        // Code 1 closes the form; any other code leaves it open and shows the
                        // server's message.
                        if (requestBase.getCode() == 1) {
                            finish();
                        } else {
                            ToastUtils.showShort(requestBase.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request shows a generic interface error toast and leaves the
                        // form unchanged.
                        ToastUtils.showShort(getResources().getString(R.string.interface_error));
                    }
                });
                break;
        }
    }

    /**
     * Highlights the man button, greys out the woman button and sets selectSex to 1, so the
     * visible choice and the submitted value stay in step.
     */
    private void selectSexMan() {
        sexManTv.setBackgroundResource(R.drawable.self_ece2ff_fifty_cor_drawable);
        sexwWoManTv.setBackgroundResource(R.drawable.self_eeeee_fifty_cor_drawable);
        sexManTv.setTextColor(getResources().getColor(R.color.admin_app_color));
        sexwWoManTv.setTextColor(getResources().getColor(R.color.colorTextG4));
        selectSex = 1;
    }

    /**
     * Mirror of selectSexMan: it highlights woman, greys out man and sets selectSex to 2.
     */
    private void selectSexWoman() {
        sexwWoManTv.setBackgroundResource(R.drawable.self_ece2ff_fifty_cor_drawable);
        sexManTv.setBackgroundResource(R.drawable.self_eeeee_fifty_cor_drawable);
        sexwWoManTv.setTextColor(getResources().getColor(R.color.admin_app_color));
        sexManTv.setTextColor(getResources().getColor(R.color.colorTextG4));
        selectSex = 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the previously chosen game in place.
        if (requestCode == DISPATCH_CODE && resultCode == RESULT_OK) {
            GameBeanX gameDataBean = (GameBeanX) data.getSerializableExtra("gameData");
            gameNameTv.setText(gameDataBean.getName());
            // The picked game's id is stored as a string, matching the form used by the loaded
            // settings.
            gameId = gameDataBean.getId() + "";
        }
    }
}

/*
 * Shows an order's summary and lets the user rate it, pick tags and write a comment, then submits
 * the evaluation. initView reads the user id, token and order id, then getDataLabel fires two
 * independent requests: one fills the tag list and TagFlowLayout, the other fills the avatar, name
 * and price views. Star changes are stored in a field, and clickSubmit turns the selected tag
 * positions and that rating into a request. A successful submit closes the page.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.RCImageView;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.ToEvaluateLadelAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.modle.OrderDetailsBean;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.modle.ToEvaluateBean;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.Star;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 评论页面
 */
public class ToEvaluateActivity extends BaseActivity {

    private String token;
    private String id;//用户id
    @BindView(R.id.returnim)
    ImageView returnim;//返回
    @BindView(R.id.titlename)
    TextView titlename;//标题名称
    @BindView(R.id.preservation)
    TextView preservation;//保存
    @BindView(R.id.userimg)
    RCImageView userimg;//主播头像
    @BindView(R.id.username)
    TextView username;//主播名字
    @BindView(R.id.order_portrait)
    ImageView orderPortrait;//圆形头像
    @BindView(R.id.game_name)
    TextView gameName;//游戏名称
    @BindView(R.id.game_money)
    TextView gameMoney;//游戏价格
    @BindView(R.id.evaluate_et)
    EditText evaluateEt;//输入评论内容
    @BindView(R.id.submit)
    TextView submit;//提交
    @BindView(R.id.tab_label)
    TagFlowLayout tabLabel;//标签
    @BindView(R.id.star_rating)
    Star starRating;//评分

    /**
     * Latest value from the star widget. It stays 0 until the user changes the rating, which
     * counts as a low rating at submit time.
     */
    private float numer;
    private String orderid;//订单ID

    private TagAdapter tabLabelAdapter;

    /**
     * Backs the TagFlowLayout; the positions it reports at submit index into this list.
     */
    private List<ToEvaluateBean.DataBean> listlabel = new ArrayList<>();//标签

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_to_evaluate;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomNum) {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titlename.setText(getString(R.string.common));
        preservation.setVisibility(View.GONE);
        //拿到用户id、token和订单id
        id = SaveData.getInstance().getId();
        token = SaveData.getInstance().getToken();
        // The caller passes the order id in the "id" extra; the detail and submit requests both
        // use it.
        orderid = getIntent().getStringExtra("id");

        starRating.setOnRatingChangeListener(new Star.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                numer = RatingCount;
            }
        });

        // Both requests are sent together and finish in any order. Each one touches only its own
        // views.
        getDataLabel();
    }

    /**
     * 获取订单详情/标签列表
     */
    private void getDataLabel() {
        //获取标签列表
        Api.getLabelOrderList(id, token, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                ToEvaluateBean seleteBean = JSON.parseObject(result, ToEvaluateBean.class);
                if (seleteBean.getCode() == 1) {
                    // The old tags are cleared before copying, so a repeated response replaces the
                    // list instead of appending to it.
                    listlabel.clear();
                    List<ToEvaluateBean.DataBean> data = seleteBean.getData();
                    if (data != null) {
                        listlabel.addAll(data);
                        // The adapter is rebuilt from the refreshed list on every successful
                        // response.
                        initTag();
                        ToEvaluateLadelAdapter toEvaluateLadelAdapter = new ToEvaluateLadelAdapter(R.layout.toevaluateladel_item, listlabel);
                        AdItemClick(toEvaluateLadelAdapter);

                    }
                } else {
                    ToastUtils.showShort(seleteBean.getMsg());
                }
            }
        });

        //订单详情
        Api.getOrderDetailsList(id, token, orderid, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.i("TAG---------", result);
                OrderDetailsBean orderDetailsBean = JSON.parseObject(result, OrderDetailsBean.class);
                if (orderDetailsBean.getCode() == 1) {
                    //                    返回码为1
                    OrderInfoBean data = orderDetailsBean.getData();
                    if (data != null) {
                        // The top avatar uses the completed URL from getCompleteImgUrl. The round
                        // portrait loads the same completed URL with a circle crop.
                        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(data.getAvatar()), userimg);
                        Glide.with(ToEvaluateActivity.this)
                                .load(Utils.getCompleteImgUrl(data.getAvatar()))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(orderPortrait);
                        username.setText(data.getUser_nickname());//主播名称
                        gameName.setText(data.getGame_name());//游戏名称
                        // Price text is coin, then the currency name, "/", the unit string, "x"
                        // and the quantity, for example 20, the currency name, "/", the unit
                        // string, "x3".
                        gameMoney.setText(data.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + getString(R.string.part) + "x" + data.getNum());//游戏价格
                    }
                } else {
                    ToastUtils.showShort(orderDetailsBean.getMsg());
                }
            }

        });
    }

    /**
     * 初始化标签
     */
    private void initTag() {
        //        标签的写入view
        tabLabelAdapter = new TagAdapter<ToEvaluateBean.DataBean>(listlabel) {
            @Override
            public View getView(FlowLayout parent, int position, ToEvaluateBean.DataBean o) {
                // Each tag is inflated from the unselected-tag layout, with a fixed 13sp size and
                // the evaluation tag background.
                TextView view = (TextView) LayoutInflater.from(ToEvaluateActivity.this).inflate(R.layout.view_filter_unselect_tag, tabLabel, false);
                view.setText(listlabel.get(position).getLabel_name());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                view.setBackgroundResource(R.drawable.toevaluate_ladel_bg);
                return view;
            }
        };
        tabLabel.setAdapter(tabLabelAdapter);
    }

    private void AdItemClick(ToEvaluateLadelAdapter toEvaluateLadelAdapter) {
    }

    @OnClick({R.id.returnim, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnim:
                finish();
                break;
            case R.id.submit://提交
                clickSubmit();
                break;
        }
    }


    /**
     * 提交
     */
    private void clickSubmit() {
        // The selected list holds adapter positions. It is copied into an array so the loop can
        // index it; the join follows the set's own iteration order.
        int count = tabLabel.getSelectedList().size();
        Integer[] selectedPositions = new Integer[count];
        tabLabel.getSelectedList().toArray(selectedPositions);
        // At least one tag must be chosen before anything is sent.
        if (count == 0) {
            ToastUtils.showShort(getString(R.string.please_select_sign));
            return;
        }
        //拼接标签
        StringBuilder labelNames = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // A comma goes before each name once the builder already holds text, so picking "A"
            // and "B" yields "A,B".
            if (TextUtils.isEmpty(labelNames.toString())) {
            } else {
                labelNames.append(",");
            }
            labelNames.append(listlabel.get(selectedPositions[i]).getLabel_name());
        }
        // The rating becomes a flag: 3 or more sends "1", anything lower sends "0". For example,
        // 4.5 truncates to 4 and sends "1", while 2.9 truncates to 2 and sends "0".
        int numerString = (int) (numer);
        if (numerString >= 3) {
            numerString = 1;
        } else {
            numerString = 0;
        }

        String evaluationString = evaluateEt.getText().toString();
        // The comment text is required; an empty box shows a prompt and stops the submit.
        if (evaluationString.equals("") || evaluationString == null) {
            ToastUtils.showShort(getString(R.string.please_input_common));
            return;
        }

        Api.getToEvaluate(id, token, orderid, numerString + "", evaluationString, labelNames.toString(), new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonRequestUserCenterInfo jsonRequestUserCenterInfo = JsonRequestUserCenterInfo.getJsonObj(result);
                //评论成功
                if (jsonRequestUserCenterInfo.getCode() == 1) {
                    // Only a success code closes the page. The server message is shown as a toast
                    // in either case.
                    finish();
                }
                ToastUtils.showShort(jsonRequestUserCenterInfo.getMsg() + "");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running under these tags are cancelled when the page goes away.
        OkGo.getInstance().cancelTag("getOrderDetailsList");//获取订单详情
        OkGo.getInstance().cancelTag("getLabelOrderList");//获取标签列表
    }

}

/*
 * Shows an order confirmation screen for booking one listing. initData fetches the listing and the
 * user's balance, fills the header views, and stores the open days, hour range and unit price that
 * later steps read. The appointment picker is built from those stored days and hours. The quantity
 * buttons and the text watcher keep buyNumEt and the totals in step through calculatePrice, and a
 * coupon result from CouponActivity feeds couponPrice into the same calculation. Submitting needs
 * a chosen time later than the current minute, then opens a pay dialog whose callback sends the
 * order and, on code 1, opens the success screen and closes this one.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.dialog.AccompanyListDialog;
import com.daldenor.voice.peiwan.dialog.AccompanyPayDialog;
import com.daldenor.voice.peiwan.dialog.AccompanyTimePicker;
import com.daldenor.voice.peiwan.json.ComfimOrderSuccessBean;
import com.daldenor.voice.peiwan.json.PlaceOrderBean;
import com.daldenor.voice.utils.DataUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself as the text watcher of buyNumEt in initView and as the pay listener of each
 * AccompanyPayDialog it creates; of the list-dialog callbacks, one only toasts the position and
 * the other does nothing.
 */
public class ConfimOrderActivity extends BaseActivity implements AccompanyListDialog.SelectItemListener,
        TextWatcher , AccompanyPayDialog.PayMoneyListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.confim_order_top_left_name_tv)
    TextView nicknameTv;
    @BindView(R.id.confim_order_top_price_tv)
    TextView priceTv;
    @BindView(R.id.confim_order_top_left_icon_iv)
    ImageView avatarIv;
    @BindView(R.id.confim_order_bottom_skill_name_tv)
    TextView gameNameTv;

    @BindView(R.id.confim_order_bottom_appointed_time_tv)
    TextView appointedTimeTv;
    @BindView(R.id.confim_order_bottom_coupon_money_tv)
    TextView couponMoneyTv;

    @BindView(R.id.confim_order_bottom_message_title_et)
    EditText messageEt;
    @BindView(R.id.confim_order_bottom_buy_num_et)
    EditText buyNumEt;
    @BindView(R.id.confim_order_total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.confim_order_bottom_coupon_price_tv)
    TextView couponPriceTv;

    @BindView(R.id.confim_order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.confim_order_bottom_total_price_tv)
    TextView bottomTotalPriceTv;

    /**
     * Listing id read from the intent extra "rid"; it goes into both the listing fetch and the
     * order submit.
     */
    private String rid;

    private String toUid;//被邀请主播ID
    private String balance;//余额
    /**
     * Stays null until getOrderData succeeds with a listing, and is parsed with StringUtils.toInt
     * on every calculatePrice call.
     */
    private String unitPrice;//订单单价 不变动

    /**
     * Null until the listing loads; the appointment row checks it first and will not open the
     * picker while it is null.
     */
    private String dayStr;//传回来的开放时间可选天
    /**
     * Built as start + "," + end, e.g. "22:00,02:00"; initTimeData reads only the hour before each
     * colon.
     */
    private String timesStr;// 传回来的开放时间可选时间段
    private String selectDayStr;//选择的天数

    /**
     * Set only from the coupon screen's result and subtracted once from the total, whatever the
     * quantity.
     */
    private int couponPrice = 0;// 优惠券抵扣金额
    /**
     * Recomputed by calculatePrice and passed as text to the pay dialog.
     */
    private int totalPrice = 0;//总价格

    private PlaceOrderBean.DataBean.ListBean orderBean;

    private AccompanyPayDialog accompanyPayDialog;
    /**
     * Request code used when the coupon row starts CouponActivity.
     */
    private static final int requestCode = 2;


    protected int getLayoutRes(){
        return R.layout.activity_confim_order;
    }

    @Override
    protected Context getNowContext(){
        return this;
    }

    @Override
    protected void initView(){
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        // The back button gets the id all_backbtn so that onClick can finish the screen on it.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.confim_order));

        // rid and toUid both come from the launching intent and are both sent with submitOrder.
        rid = getIntent().getStringExtra("rid");
        toUid = getIntent().getStringExtra("toUid");
        // Typing in the quantity field recalculates through afterTextChanged, as the plus and
        // minus buttons also do.
        buyNumEt.addTextChangedListener(this);
    }

    @Override
    protected void initSet(){

    }

    @Override
    protected void initData(){
        getOrderData();
    }

    @OnClick({R.id.confim_order_bottom_skill_name_tv,
            R.id.confim_order_bottom_appointed_time_rl,
            R.id.confim_order_bottom_coupon_rl,
            R.id.confim_order_bottom_buy_num_left,
            R.id.confim_order_bottom_buy_num_right,
            R.id.accompany_home_top_attribute_iv})
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.confim_order_bottom_appointed_time_rl:
                // 预约时间
                if(dayStr==null){
                    ToastUtils.showShort(getResources().getString(R.string.cant_select_order));
                    return;
                }
                // Maps each week label to date text. getTimeCompareSize later parses the combined
                // text with the pattern yyyy-MM-dd HH:mm, so that date text must fit yyyy-MM-dd
                // for an order to pass.
                HashMap whMap  = DataUtils.get7weekHasTime();
                // Keeps only the week labels that contain one of the listing's open days.
                List<String> weekList  =  initDayTime(DataUtils.get7week());
                List<String> timeList = initTimeData();
                // The hour list is empty when the start and end hours are equal, e.g.
                // "10:00,10:00" gives the loop 10 to below 10.
                if(timeList.size()==0){
                    ToastUtils.showShort(getResources().getString(R.string.cant_select_time));
                    return;
                }
                List<String> minuteList = DataUtils.getMinutes();

                AccompanyTimePicker accompanyTimePicker = new AccompanyTimePicker(this,orderBean);
                accompanyTimePicker.show();
                // content holds the picked week label, hour and minute, in that order.
                accompanyTimePicker.setPickViewData(weekList, timeList, minuteList, content -> {

                    String week = content.get(0);
                    String hour = content.get(1);
                    String fen = content.get(2);
                    String dateText = (String) whMap.get(week);
                    // 提交选择的时间
                    appointedTimeTv.setText(dateText+" "+hour+":"+fen);
                    accompanyTimePicker.dismiss();
                });
                break;

                // 选择优惠券
            case R.id.confim_order_bottom_coupon_rl:
                // The coupon amount comes back through onActivityResult.
                startActivityForResult(new Intent(this, CouponActivity.class), requestCode);
                break;

                // 购买数量 --
            case R.id.confim_order_bottom_buy_num_left:
                // Minus stops at 1, so the quantity never goes below one through this button.
                int leftBuyNum = StringUtils.toInt(buyNumEt.getText().toString());
                if(leftBuyNum<=1){
                    ToastUtils.showShort(getResources().getString(R.string.min_price));
                    return;
                }
                leftBuyNum = leftBuyNum-1;
                // Setting the text also fires afterTextChanged, which repeats the label update and
                // the recalculation.
                buyNumEt.setText(""+leftBuyNum);
                orderNumTv.setText(getResources().getString(R.string.quantity) + ":" + leftBuyNum);
                calculatePrice();
                break;

                // 购买数量 ++
            case R.id.confim_order_bottom_buy_num_right:
                int rightBuyNum = StringUtils.toInt(buyNumEt.getText().toString());
                // Plus is blocked only when the field reads exactly 999.
                if(rightBuyNum ==999){
                    ToastUtils.showShort(getResources().getString(R.string.max_price));
                    return;
                }
                rightBuyNum = rightBuyNum+1;
                buyNumEt.setText(""+rightBuyNum);
                orderNumTv.setText(getResources().getString(R.string.quantity) + ":" + rightBuyNum);
                calculatePrice();
                break;

                // 下单
            case R.id.accompany_home_top_attribute_iv:
                // Two checks come before paying: a time must be shown, and it must be later than
                // the current minute.
                String appointedTime = appointedTimeTv.getText().toString().trim();
                if(TextUtils.isEmpty(appointedTime)){
                    ToastUtils.showShort(getResources().getString(R.string.select_service_time));
                    return;
                }
                if(!getTimeCompareSize(appointedTimeTv.getText().toString().trim())){
                    ToastUtils.showShort(getResources().getString(R.string.select_service_time_error));
                    return;
                }
                // The dialog gets the total and the balance as text. Its pay callback returns to
                // onPayMoneyListener, and the dialog is kept in the field so the submit callbacks
                // can dismiss it.
                accompanyPayDialog = new AccompanyPayDialog(this,totalPrice+"",balance);
                accompanyPayDialog.show();
                accompanyPayDialog.setPayMoneyListener(this);
                break;

            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void toPushOrderData(){
        // Sends the shown appointment text, the raw quantity text and the message as the order.
        String appointedTime = appointedTimeTv.getText().toString().trim();
        String buyNum = buyNumEt.getText().toString();
        String orderMessage = messageEt.getText().toString();

        Api.submitOrder(toUid,rid,appointedTime,buyNum,orderMessage, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ComfimOrderSuccessBean orderSuccessBean = new Gson().fromJson(s,ComfimOrderSuccessBean.class);

                // Code 1 means success: the returned data goes to PublishOrderSuccessActivity
                // under "orderInfoBean" and this screen finishes. Any other code only shows the
                // server message. The pay dialog is dismissed in every outcome, network error
                // included.
                if(orderSuccessBean.getCode()==1){
                    accompanyPayDialog.dismiss();
                    ToastUtils.showShort(orderSuccessBean.getMsg());
                    startActivity(new Intent(getNowContext(),PublishOrderSuccessActivity.class).putExtra("orderInfoBean",orderSuccessBean.getData()));
                    finish();
                }else{
                    accompanyPayDialog.dismiss();
                    ToastUtils.showShort(orderSuccessBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                accompanyPayDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying CouponActivity.resultCode sets couponPrice from couponNum, or 0 if the
        // extra is absent, and recalculates.
        if (requestCode == requestCode && resultCode == CouponActivity.resultCode) {
            couponPrice = data.getIntExtra("couponNum",0);
            calculatePrice();
        }
    }

    /**
     * 计算总价
     */
    private void calculatePrice(){
        // A positive special price applies to the first unit only, the other units use unitPrice,
        // and the coupon is subtracted once. For example, special 8, unit 10, quantity 3 and
        // coupon 5 give 8 + 10*2 - 5 = 23; with no special price the same order gives 10*3 - 5 =
        // 25.
        int buyNum = StringUtils.toInt( buyNumEt.getText().toString());
        // A buyPrice of 0 means no special price, which sends the calculation to the plain
        // unitPrice branch.
        int buyPrice = 0;
        // 有特价 并且单价大于0时 每单的预约单价就为特价和单价的享受范围
        if(orderBean!=null && StringUtils.toInt(orderBean.getSpecial_price())>0){
            buyPrice = StringUtils.toInt(orderBean.getSpecial_price());
        }
        //=====特价===== 1单
        if(buyNum==1&&buyPrice!=0){
            totalPrice = buyPrice - couponPrice;

        }// 有特价购买数量超过一个 第一个单享受特价其他单为普通价格
        else if((buyNum>1)&&(buyPrice!=0)){
            totalPrice = buyPrice + StringUtils.toInt(unitPrice)*(buyNum-1) - couponPrice;
        }
        else{
            totalPrice = StringUtils.toInt(unitPrice)*buyNum - couponPrice;
        }
        // Both totals are built as HTML so the label and the amount get different colours; the
        // currency name comes from the global config.
        String totalPriceStr = "<font color=\"#333333\">"+getResources().getString(R.string.pay_samall_total)+"：" +
                "</font><font color=\"#FF0000\">"+totalPrice+ ConfigModel.getInitData().getCurrency_name()+"</font>";

        String bottomTotalPriceStr = "<font color=\"#333333\">"+getResources().getString(R.string.pay_total)+"：" +
                "</font><font color=\"#FF0000\">"+totalPrice+ ConfigModel.getInitData().getCurrency_name()+"</font>";

        totalPriceTv.setText(Html.fromHtml(totalPriceStr));
        bottomTotalPriceTv.setText(Html.fromHtml(bottomTotalPriceStr));
        couponPriceTv.setText(getResources().getString(R.string.pay_voucher) + "：" + couponPrice+ ConfigModel.getInitData().getCurrency_name());
    }


    /**
     * 初始化时间选择控件的时间数据
     */

    private List<String> initTimeData(){
        // Builds the hour choices from the hours in timesStr. When the end hour is below the start
        // hour, the range wraps past midnight and includes the end hour: "22:00,02:00" gives 22,
        // 23, 0, 1, 2. Otherwise the end hour is left out: "09:00,12:00" gives 9, 10, 11.
        List<String> times = new ArrayList<>();

        // Reads timesStr, so it runs only after the dayStr check in onClick has confirmed the
        // listing loaded.
        String[] timesValues =  timesStr.split(",");
        // 服务结束时间[1] 比 服务开始时间[0] 小
        if(StringUtils.toInt(timesValues[1].split(":")[0])<StringUtils.toInt(timesValues[0].split(":")[0])){
            for(int i = StringUtils.toInt(timesValues[0].split(":")[0]);i<24;i++){
                times.add(""+i);
            }
            for(int i = 0;i<=StringUtils.toInt(timesValues[1].split(":")[0]);i++){
                times.add(""+ i);
            }
        }else {
            for(int i = StringUtils.toInt(timesValues[0].split(":")[0]);i<StringUtils.toInt(timesValues[1].split(":")[0]);i++){
                times.add(""+i);
            }
        }
        return times;
    }

    /**
     * 初始化 接受后 可以做的时间数据
     */

    private List<String> initDayTime(List<String> weekTimeList){
        // Walks the open-day tokens in dayStr order and adds every week label containing each
        // token. For example, "1,3" keeps the labels containing "1" and then those containing "3",
        // and a label that matches two tokens is added twice.
        List<String> timesList = new ArrayList<>();

        String[] dayStrss =  dayStr.split(",");
        for(int i = 0;i<dayStrss.length;i++){
            for(int j = 0;j<weekTimeList.size();j++){
                if(weekTimeList.get(j).contains(dayStrss[i])){
                    timesList.add(weekTimeList.get(j));
                }
            }
        }
        return timesList;
    }


    private void getOrderData(){
        // On code 1 it stores orderBean, balance, unitPrice, dayStr and timesStr and fills the
        // header, then computes the first total even when the listing part is null. Other codes
        // only show the message.
        Api.getOrderData(uId, rid,  new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderData",s);
                PlaceOrderBean placeOrderBean = new Gson().fromJson(s,PlaceOrderBean.class);
                if(placeOrderBean.getCode()==1){
                    PlaceOrderBean.DataBean orderDataBean = placeOrderBean.getData();

                    PlaceOrderBean.DataBean.UserBean userBean = orderDataBean.getUser();// 用户信息

                    ConfimOrderActivity.this.orderBean = orderDataBean.getList();// 订单数据

                    balance = userBean.getCoin();// 用户余额

                    if(ConfimOrderActivity.this.orderBean!=null){
                        nicknameTv.setText(ConfimOrderActivity.this.orderBean.getUser_nickname());
                        unitPrice = ConfimOrderActivity.this.orderBean.getPrice();// 记录单价
                        priceTv.setText(ConfimOrderActivity.this.orderBean.getPrice()+ ConfigModel.getInitData().getCurrency_name()+"/ " +ConfimOrderActivity.this.orderBean.getOrder_type());
                        GlideUtils.loadAvatarImgToView(ConfimOrderActivity.this.orderBean.getAvatar(), avatarIv);
                        gameNameTv.setText(ConfimOrderActivity.this.orderBean.getGame_name());// 游戏名称

                        dayStr =  ConfimOrderActivity.this.orderBean.getOrder_date();// 接单时间 天
                        timesStr = ConfimOrderActivity.this.orderBean.getOrder_time_start() + "," + ConfimOrderActivity.this.orderBean.getOrder_time_end();// 接单时间 小时

                    }
                    calculatePrice();

                }else{
                    ToastUtils.showShort(placeOrderBean.getMsg());
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });

    }

    /**
     * startText 为选择的开始时间
     * @param startText
     **/
    public boolean getTimeCompareSize(String startText){
        // Parses the chosen time and the current time, both to the minute, with the same pattern.
        // It returns true only when the chosen minute is strictly later; equal minutes, earlier
        // times and unparsable text all give false, so picking the current minute is rejected.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date start = simpleDateFormat.parse(startText);
            Date now = simpleDateFormat.parse(getDataTime());
            if (now.getTime() < start.getTime()) {                    //当前时间小于开始时间
                return true;
            } else if (now.getTime() == start.getTime() ) {           // 相等
                return false;
            } else if (now.getTime() > start.getTime() ) {           //当前时间大于开始时间
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the current time to the minute, in the pattern that getTimeCompareSize parses.
     */
    public String getDataTime(){
        //获取系统时间
        Date date = new Date();
        date.toLocaleString();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);

    }

    @Override
    public void onSingerSelectItemListener(int position) {
        ToastUtils.showShort(position+"");
    }

    @Override
    public void onBothSelectItemListener(List<Integer> positionList) {

    }


    @Override
    protected void onUserLeaveChatRoom(String userId){

    }

    @Override
    protected void initPlayerDisplayData(){

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String buyNum = buyNumEt.getText().toString();
        // An empty field is left alone, so the user can clear it and retype.
        if(TextUtils.isEmpty(buyNum)){
            return;
        }
        // A typed 0 is replaced with 1, and that setText call runs this method again for the new
        // value.
        if(Integer.parseInt(buyNum)==0){
            buyNumEt.setText("1");
            ToastUtils.showShort(getResources().getString(R.string.min_price));
        }
        orderNumTv.setText(getResources().getString(R.string.quantity)+":"+ s.toString());
        calculatePrice();
    }

    @Override
    public void onPayMoneyListener() {
        toPushOrderData();
    }
}

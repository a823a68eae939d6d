/*
 * Lets the user edit profile details (nickname, birthday with its derived constellation, and
 * city), seeded from intent extras, and posts them with the stored uid and token. Birthday choices
 * go through a bottom popup DatePicker. Picker changes write the birthday and constellation
 * fields, confirming copies them into the saved pair, and the popup's dismiss listener always
 * restores from that pair, so unconfirmed edits are undone. City choices come from a two-level
 * province/city picker fed by the province.json asset, which initData parses into options1Items
 * and options2Items. Saving closes the screen when the server answers code 1 and otherwise shows
 * its message.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.modle.ProvinceBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.GetJsonDataUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

//
//完善资料
//
public class BasicActivity extends BaseActivity implements DatePicker.OnDateChangedListener {
    /**
     * Rebuilt with the current time each time the birthday popup is opened.
     */
    Calendar calendar;
    /**
     * A new popup replaces this one every time the birthday row is tapped; onViewClicked shows it
     * right after SetBirthday builds it.
     */
    private PopupWindow popupWindow;
    private View view;
    private DatePicker datePicker;

    //省份数据
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    //城市数据
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    @BindView(R.id.returnim)
    ImageView returnim;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.gender_rl)
    RelativeLayout genderRl;
    @BindView(R.id.birthday_constellation)
    TextView birthdayConstellation;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.idtv)
    TextView idtv;
    @BindView(R.id.hometown_rl)
    RelativeLayout hometownRl;
    @BindView(R.id.username_ed)
    EditText usernameEd;

    /**
     * Read from the "sex" extra, where "1" or "2" picks the label, and sent unchanged on save.
     */
    private String sex;
    /**
     * birthday and constellation stay null until a birthday is first confirmed in the picker, and
     * are sent as they are on save.
     */
    private String birthday;
    private String constellation;
    /**
     * Last confirmed birthday and constellation. The dismiss listener copies them back into
     * birthday and constellation, so only a confirm makes a new choice stick.
     */
    private String savedBirthday;
    private String savedConstellation;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_basic;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //白底黑字
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // uId and uToken are inherited fields, filled here from SaveData and reused by
        // preservationData for the request.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        Intent intent = getIntent();
        //性别
        sex = intent.getStringExtra("sex");
        //生日
        String birthdayExtra = intent.getStringExtra("birthday");
        //居住地
        String city = intent.getStringExtra("city");
        //昵称
        usernameEd.setText(intent.getStringExtra("name"));

        // Any sex value other than "1" or "2" leaves the gender label as laid out.
        if (sex.equals("1")) {
            gender.setText(getString(R.string.man_one));
        } else if (sex.equals("2")) {
            gender.setText(getString(R.string.woman_one));
        }
        //生日——星座
        if (birthdayExtra != null && !TextUtils.isEmpty(birthdayExtra)) {
            // Only a ten-character date such as "1995-03-07" gets a constellation appended:
            // substring(5,7) gives "03", substring(8,10) gives "07", and getAstro(3, 7) picks
            // index 2. Dates of any other length are shown as they are.
            if (birthdayExtra.length() == 10) {
                if (birthdayExtra != null) {
                    String monthStr = birthdayExtra.substring(5, 7);
                    String dayStr = birthdayExtra.substring(8, 10);
                    int mo = StringUtils.toInt(monthStr);
                    int day = StringUtils.toInt(dayStr);
                    String constellation = getAstro(mo, day);
                    if (constellation != null) {
                        birthdayConstellation.setText(birthdayExtra + constellation);
                    }
                }
            } else {
                birthdayConstellation.setText(birthdayExtra);
            }

        }
        // 居住地 如果空 北京 城市选择 先用北京
        if (TextUtils.isEmpty(city)) {
            cityTv.setText(getString(R.string.beijing));
        } else {
            cityTv.setText(city);
        }
        // Shows the stored account id.
        idtv.setText(uId);
    }

    @OnClick({R.id.birthday_rl, R.id.hometown_rl, R.id.preservation, R.id.returnim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_rl:  //生日选择
                SetBirthday();
                // SetBirthday has to run first, because it builds the popupWindow that this line
                // shows at the bottom of the window.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.hometown_rl://居住地
                onAddressPicker();
                break;
            case R.id.preservation://保存数据
                preservationData();
                break;
            case R.id.returnim:
                finish();
                break;
        }
    }

    //保存资料
    private void preservationData() {
        String uname = usernameEd.getText().toString();
        // An empty nickname stops the save with a toast before any request is built.
        if (uname.equals("") || uname == null) {
            Toast.makeText(this, getString(R.string.nickname_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uId, new boolean[0]);
        httpParams.put("token", uToken, new boolean[0]);
        httpParams.put("user_nickname", usernameEd.getText().toString(), new boolean[0]);
        httpParams.put("sex", sex, new boolean[0]);
        // Both fields hold the last confirmed picker values, because any unconfirmed change was
        // rolled back on dismiss.
        httpParams.put("birthday", birthday, new boolean[0]);
        httpParams.put("constellation", constellation, new boolean[0]);
        // The city is read back from the label, so it is the intent value, the Beijing default or
        // the last picker choice.
        httpParams.put("city", cityTv.getText().toString(), new boolean[0]);
        Api.saveUserDataLadel(httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonUserInfo = JsonRequestUserCenterInfo.getJsonObj(s);
                // Code 1 closes the screen; any other code shows the server's msg and keeps the
                // edits on screen.
                if (jsonUserInfo.getCode() == 1) {
                    finish();
                } else {
                    Toast.makeText(BasicActivity.this, jsonUserInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    //生日
    private void SetBirthday() {
        //生日选择器弹窗
        calendar = Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // A fresh layout, DatePicker and popup are built on every call, so nothing from an earlier
        // opening carries over.
        view = LayoutInflater.from(this).inflate(R.layout.take_photo_pop, null);
        datePicker = view.findViewById(R.id.data_picker);
        // Passing this as the listener routes each date change to onDateChanged.
        datePicker.init(calendarYear, calendarMonth, day, this);
        // Seeds both fields with today's date, with month and day unpadded (month 3, day 5 gives
        // "yyyy-3-5"). Closing without confirming restores the earlier values. onDateChanged
        // rewrites them zero-padded.
        savedBirthday = birthday;
        savedConstellation = constellation;
        birthday = calendarYear + "-" + (calendarMonth + 1) + "-" + day;
        constellation = getAstro(calendarMonth + 1, day);
        Date date = new Date();
        long timemills = date.getTime();//获取当前时间的毫秒值
        // Capping at the current moment keeps future dates out of the picker.
        datePicker.setMaxDate(timemills);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Dims the activity to half opacity while the popup is up; the dismiss listener sets it
        // back to 1.
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new poponDismissListener());
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //确定
        view.findViewById(R.id.confim_select_birthday_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved pair must be written before dismiss, because dismiss runs
                // poponDismissListener, which overwrites birthday and constellation from that
                // pair. In the reverse order the confirmed date would be lost.
                savedBirthday = birthday;
                savedConstellation = constellation;
                popupWindow.dismiss();
                // By now the listener has restored the fields from the pair just saved, so the
                // label shows the confirmed date followed by its constellation.
                birthdayConstellation.setText(birthday + constellation);
            }
        });
        //取消
        view.findViewById(R.id.cancel_select_birthday_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing without saving lets the listener roll birthday and constellation back
                // to the last confirmed values.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Pads month and day to two digits. For example, year 1995, monthOfYear 2 and dayOfMonth 7
        // give "1995-03-07", and getAstro(3, 7) gives the entry at index 2.
        int month = monthOfYear + 1;
        String mo;
        String day;
        if (month > 9) {
            mo = String.valueOf(month);
        } else {
            mo = "0" + month;
        }
        if (dayOfMonth > 9) {
            day = String.valueOf(dayOfMonth);
        } else {
            day = "0" + dayOfMonth;
        }
        birthday = year + "-" + mo + "-" + day;
        // monthOfYear is zero-based, so it is shifted to 1..12 for getAstro.
        constellation = getAstro(monthOfYear + 1, dayOfMonth);
    }

    //居住地选择
    public void onAddressPicker() {
        showPickerView();
    }

    private void showPickerView() {// 弹出城市选择器
        // options1 indexes a province, and option2 indexes a city in that province's list in
        // options2Items; the third level is not used.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cityTv.setText(options2Items.get(options1).get(option2));
            }
        })
                .setTitleText(getString(R.string.select_home))
                .setDividerColor(Color.parseColor("#E1E1E1"))
                .setTextColorCenter(Color.parseColor("#323232")) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#323232"))
                .setContentTextSize(18)
                .build();
        // Both lists must already have been filled by initJsonData, or the picker has nothing to
        // show.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        //  获取assets目录下的json文件数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // parseData yields an empty list if the asset text cannot be parsed, and then no city
        // lists are built.
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        // Each pass appends one city-name list to options2Items, so index i there lines up with
        // province i in options1Items, which the picker callback relies on.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的all地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);


        }


    }

    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            // Each array element is turned back into text and mapped onto ProvinceBean with Gson.
            // Any exception stops the loop and is only printed, so the result holds the provinces
            // parsed before it, or is empty if result is not a JSON array.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    //性别选择
    private void showDialogSex() {
        final String[] menus = {
                getString(R.string.man_one)
                ,getString(R.string.woman_one)
        };
        // position indexes menus, so 0 shows the first label and 1 the second; only the gender
        // label is set, not the sex field.
        Common.showBottomMenuListDialog(this, menus, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                gender.setText(menus[position]);
            }
        })
                .build().show();
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha: 0.5 dims the activity behind the popup, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal, whether by confirm, cancel or an outside touch, and always resets
     * the window alpha to 1.
     */
    private class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            birthday = savedBirthday;
            constellation = savedConstellation;
            if (birthday != null && constellation != null) {
                setBackgroundAlpha(1f);
            } else {
                setBackgroundAlpha(1f);
            }
        }
    }


    /**
     * 根据日期取得星座
     */
    private String getAstro(int month, int day) {
        // Thirteen entries, with capricorn at both ends, so index 0 (January before the 20th) and
        // index 12 (December from the 22nd) both map to it.
        String[] astro = new String[]{
                getString(R.string.constellation_capricorn)
                , getString(R.string.constellation_aquarius)
                , getString(R.string.constellation_pisces)
                , getString(R.string.constellation_aries)
                , getString(R.string.constellation_taurus)
                , getString(R.string.constellation_sonot)
                , getString(R.string.constellation_cancer)
                , getString(R.string.constellation_leo)
                , getString(R.string.constellation_virgo)
                , getString(R.string.constellation_libra)
                , getString(R.string.constellation_scorpio)
                , getString(R.string.constellation_sagittarius)
                , getString(R.string.constellation_capricorn)

        };
        // arr[m-1] is the first day of month m that belongs to the next sign.
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        // Starts from the month number and steps back one when day falls before the split. Month
        // 3, day 15 gives 15 < 21 and index 2; month 3, day 25 keeps index 3. month must be 1..12,
        // or arr is read out of range.
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < arr[month - 1]) {
            index = index - 1;
        }
        // 返回索引指向的星座string
        return astro[index];
    }

    /**
     * Left empty on this screen.
     */
    @Override
    protected void initPlayerDisplayData() {

    }


    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // initJsonData fills the province and city lists that the hometown picker reads.
        titlename.setText(getString(R.string.normal_info));
        initJsonData();

    }

    /**
     * Returns null when dateStr does not parse with the given format; the exception is only
     * printed.
     */
    public static Date string2Date(String dateStr, DateFormat dateFormat) {
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

}

/*
 * Edits the user's birth date and shows the matching star sign. initData loads the cached profile
 * from SaveEditUserInfoData and parses its yyyy-MM-dd birthday, falling back to today when the
 * value is empty or cannot be parsed. It then sets up the DatePicker with this activity as the
 * listener and caps it at the current time. Each date change rebuilds the birthday string and the
 * sign through getAstro. Saving closes at once if the date equals the stored one; otherwise it
 * resends the whole profile through Api.saveUserDataAtCompile with the new birthday and sign, and
 * closes on success.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class EditBirthdayActivity extends BaseActivity implements DatePicker.OnDateChangedListener {

    /**
     * Format of the stored birthday; the strings built in initData and onDateChanged use the same
     * zero-padded yyyy-MM-dd shape so they can be compared with it.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.data_picker)
    DatePicker datePicker;

    /**
     * Cached profile snapshot; every unchanged field of the save request is copied from it.
     */
    private UserData userData;

    /**
     * Holds the stored value until initData rebuilds it as a padded string; saveUserData compares
     * the two.
     */
    private String birthday;
    private String constellation;
    /**
     * month is zero-based, as in Calendar and DatePicker, so it is increased by one before
     * formatting and before being passed to getAstro.
     */
    private int year, month, day;

    Calendar calendar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_birthday;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initSet() {
        getTopBar().setBackgroundResource(R.color.white);
        getTopBar().setTitle("星座及出生日期").setTextColor(getNowContext().getResources().getColor(R.color.title_dark_color));
        Button rightbtn = getTopBar().addRightTextButton(getString(R.string.save),R.id.redact_savebtn);
        rightbtn.setTextColor(Color.parseColor("#918DFE"));
        rightbtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // uId and uToken belong to the base class and are set here before any request uses them.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        userData = SaveEditUserInfoData.getInstance().getUserInfo();
        constellation = userData.getConstellation();
        tvConstellation.setText(constellation);
        birthday = userData.getBirthday();
        calendar = Calendar.getInstance();
        // string2Date is called twice; the first call only checks that the text parses. If it does
        // not, calendar keeps the current date, so the picker opens on today.
        if (!TextUtils.isEmpty(birthday)&&string2Date(birthday,DEFAULT_FORMAT)!=null) {
            Date date = string2Date(birthday, DEFAULT_FORMAT);
            calendar.setTime(date);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits: year 2001, month index 2 and day 5 give "2001-03-05".
        String c_m = month+1>9?String.valueOf(month+1):"0"+(month+1);
        String c_d = day>9?String.valueOf(day):"0"+day;
        birthday = year+"-"+c_m+"-"+c_d;
        // Worked out from the date rather than taken from the stored sign, so the two always
        // agree.
        constellation = getAstro(month+1,day);
        tvConstellation.setText(constellation);
        datePicker.init(year,month,day,this);
        //禁止选择未来时间的日期
        long currentTime = new Date().getTime();
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(currentTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.redact_backbtn:
                finish();
                break;
            case R.id.redact_savebtn:
                saveUserData();
                break;
        }
    }

    private void saveUserData() {
        // No change means no request. The comparison is against the rebuilt padded string, so a
        // stored value without padding counts as changed.
        if (userData.getBirthday().equals(birthday)) {
            finish();
            return;
        }
        // Empty list in the position where EditImagesActivity.submitInfo passes uploaded image
        // URLs.
        ArrayList<String> filesByAll = new ArrayList<>();
        showLoadingDialog(getString(R.string.loading_upload_data));
        // All fields except birthday and constellation are resent as they stand in the cached
        // profile.
        Api.saveUserDataAtCompile(uId, uToken, userData.getUser_nickname(), null, userData.getSex(), filesByAll, userData.getSignature(), constellation, userData.getProvince(), userData.getCity(), userData.getVisualize_name(), birthday, userData.getAudio_file(), userData.getAudio_time(),userData.getCustom_video_charging_coin(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                // Closes only on success; on error the base handler runs, the dialog closes and
                // the user stays on the screen.
                finish();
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


    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Same padding as initData; monthOfYear is zero-based, so picking 21 March gives "-03-21".
        String c_m = monthOfYear+1>9?String.valueOf(monthOfYear+1):"0"+(monthOfYear+1);
        String c_d = dayOfMonth>9?String.valueOf(dayOfMonth):"0"+dayOfMonth;
        birthday = year+"-"+c_m+"-"+c_d;//获取datePicker选中的时间
        constellation = getAstro(monthOfYear+1,dayOfMonth);
        tvConstellation.setText(constellation);
    }
    /**
     * Returns the star sign for a 1-based month and day, and also writes it to tvConstellation.
     * arr gives, for each month, the first day of the next sign; a day before it belongs to the
     * previous entry. astro has 13 slots so that both ends of the year map to Capricorn. Examples:
     * 15 March has arr[2]=21 and 15<21, so index 2, Pisces; 25 March gives index 3, Aries; 5
     * January gives index 0 and 25 December gives index 12, both Capricorn.
     */
    private String getAstro(int month, int day) {
        //创建 星座数组
        String[] astro = new String[]{
                getString(R.string.constellation_capricorn), getString(R.string.constellation_aquarius), getString(R.string.constellation_pisces),
                getString(R.string.constellation_aries), getString(R.string.constellation_taurus), getString(R.string.constellation_sonot),
                getString(R.string.constellation_cancer), getString(R.string.constellation_leo), getString(R.string.constellation_virgo),
                getString(R.string.constellation_libra), getString(R.string.constellation_scorpio), getString(R.string.constellation_sagittarius),
                getString(R.string.constellation_capricorn)};
        //创建节气天数方数组
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        //3.判断星座
        int index = month;
        //若传进月的天数<基准天数，则减一
        if (day < arr[month - 1]) {
            index = month - 1;
        }
        //4.return
        tvConstellation.setText(astro[index]);
        return astro[index];
    }
    /**
     * Parses with the given format and returns null instead of throwing when the text cannot be
     * parsed.
     */
    public static Date string2Date(String data, DateFormat format) {
        Date date = null;
        try {
            date = format.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

/**
 * A user's row of small tags: sex and age, the room role (owner / admin), the wealth level and
 * the charm (income) level.
 */
public class UserDefaultInfoView extends LinearLayout {

    private final TextView ageSexTv;
    private final TextView identityTv;
    private final TextView levelTv;
    private final TextView incomeLevelTv;

    public UserDefaultInfoView(Context context) {
        this(context, null);
    }

    public UserDefaultInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ageSexTv = addTag();
        identityTv = addTag();
        levelTv = addTag();
        incomeLevelTv = addTag();
    }

    private TextView addTag() {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(5), dp(1), dp(5), dp(1));
        tv.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(4);
        addView(tv, lp);
        return tv;
    }

    /**
     * identify: 1 = the room's owner, 2 = an admin, else none; the wealth and charm levels.
     */
    public void setView(int identify, String level, String incomeLevel) {
        if (identify == 1) {
            showTag(identityTv, getContext().getString(R.string.user_identity_owner), R.color.orange);
        } else if (identify == 2) {
            showTag(identityTv, getContext().getString(R.string.admin), R.color.font_blue);
        } else {
            identityTv.setVisibility(View.GONE);
        }
        showLevel(levelTv, "Lv." , level, R.color.live_main_color);
        showLevel(incomeLevelTv, getContext().getString(R.string.user_income_level_prefix), incomeLevel, R.color.color_name_female);
    }

    public void setView(int identify, int level, int incomeLevel) {
        setView(identify, String.valueOf(level), String.valueOf(incomeLevel));
    }

    /** sex: 1 = male, 2 = female. */
    public void setLlAgeSexView(int age, int sex) {
        String sign = sex == 1 ? "\u2642" : sex == 2 ? "\u2640" : "";
        showTag(ageSexTv, sign + " " + age, sex == 1 ? R.color.color_name_male : R.color.color_name_female);
    }

    private void showLevel(TextView tv, String prefix, String level, int colorRes) {
        if (level == null || level.isEmpty()) {
            tv.setVisibility(View.GONE);
            return;
        }
        showTag(tv, prefix + level, colorRes);
    }

    private void showTag(TextView tv, String text, int colorRes) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(getContext(), colorRes));
        bg.setCornerRadius(dp(8));
        tv.setBackground(bg);
        tv.setText(text.trim());
        tv.setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

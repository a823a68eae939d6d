/*
 * A compound row that shows a sex icon, a background and a text, styled one way when selected and
 * another when not. Construction inflates the layout once and caches its three child views.
 * setDatas then only swaps resources and text on those cached views.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldenor.voice.R;

public class UserSexAgeView extends LinearLayout {

    private ImageView sexStateIv;
    private RelativeLayout rootBacRl;
    private TextView contentTv;


    public UserSexAgeView(Context context) {
        super(context);
        init(context);
    }

    public UserSexAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public UserSexAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent and attachToRoot false, so the layout root's own layout
        // params are dropped and addView gives it default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sex_level_layout, null, false);
        addView(view);
        rootBacRl = view.findViewById(R.id.sex_level_state_bac);
        sexStateIv = view.findViewById(R.id.sex_level_state_iv);
        contentTv = view.findViewById(R.id.sex_level_state_tv);

    }

    /**
     * Selected uses a sex-specific background with white text. Unselected uses one shared
     * background whatever the sex, with light grey text (#FFCCCCCC). The icon is sex-specific in
     * both states, and content is set in both branches.
     */
    public void setDatas(boolean selected, int sexState, String content) {
// sexState   1:男  其他:女

        if (selected) {
            rootBacRl.setBackgroundResource(sexState == 1 ? R.mipmap.sex_man_bac_select : R.mipmap.sex_woman_bac_select);
            sexStateIv.setImageResource(sexState == 1 ? R.mipmap.sex_man_icon_select : R.mipmap.sex_woman_icon_select);
            contentTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            rootBacRl.setBackgroundResource(R.mipmap.sex_bac_unselect);
            sexStateIv.setImageResource(sexState == 1 ? R.mipmap.sex_man_icon_unselect : R.mipmap.sex_woman_icon_unselect);
            contentTv.setTextColor(Color.parseColor("#FFCCCCCC"));
        }

        contentTv.setText(content);

    }


}

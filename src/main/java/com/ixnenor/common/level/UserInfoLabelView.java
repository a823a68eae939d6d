/*
 * Builds a small badge from an inflated layout that holds a background container, a text and a
 * level image, and fills it according to a type string. The three constructors all run init, so
 * the child views are found before either setter is called. setDatas changes only the background
 * drawable and the text. setUserLevelData also shows the level image and, for every type except
 * "sex", loads it from a remote address.
 */
package com.ixnenor.common.level;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.example.common.R;

public class UserInfoLabelView extends LinearLayout {

    private RelativeLayout rootBacRl;
    private TextView contentTv;
    private ImageView mIvLevelImg;//用户等级图

    public UserInfoLabelView(Context context) {
        super(context);
        init(context);
    }

    public UserInfoLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null parent ignores the layout's root layout_* attributes, so addView
        // gives the child LinearLayout's default wrap-content params; the context argument is not
        // used, getContext() is.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_user_info_sex_age_layout, null, false);
        addView(view);
        rootBacRl = view.findViewById(R.id.sex_level_state_bac);
        contentTv = view.findViewById(R.id.sex_level_state_tv);
        mIvLevelImg = view.findViewById(R.id.iv_level);
    }

    /**
     * 性别与年龄布局
     *
     * @param type
     * @param sex
     * @param text
     */
    public void setDatas(String type, int sex, String text) {
        // type must not be null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "vip":
                rootBacRl.setBackgroundResource(R.mipmap.level_vip);
                break;
            case "sex":
                // Only sex == 1 gives the boy drawable; 0, 2 or any other value gives the girl
                // drawable.
                rootBacRl.setBackgroundResource(sex == 1 ? R.mipmap.boy_m : R.mipmap.girl_m);
                break;
            case "user":
                rootBacRl.setBackgroundResource(R.mipmap.level_anchor);
                break;
            case "accompany":
                rootBacRl.setBackgroundResource(R.mipmap.level_player);
                break;

            // Unknown types get the same anchor drawable as "user".
            default:
                rootBacRl.setBackgroundResource(R.mipmap.level_anchor);
                break;
        }
        contentTv.setText(text);
    }


    /**
     * 用户等级布局
     *
     * @param type
     * @param sex
     * @param text
     * @param levelImg
     */
    public void setUserLevelData(String type, int sex, String text, String levelImg) {
        // The image is made visible on every call, even for "sex", where nothing new is loaded
        // into it, so it keeps whatever it showed before.
        mIvLevelImg.setVisibility(VISIBLE);
        switch (type) {
            case "sex":
                rootBacRl.setBackgroundResource(sex == 1 ? R.mipmap.boy_m : R.mipmap.girl_m);
                break;
            // None of the level branches touch the background, so it keeps whatever an earlier
            // call set.
            case "user"://普通用户等级
                GlideUtils.loadImgToView(levelImg, mIvLevelImg);
                break;
            case "accompany"://陪玩用户等级
                GlideUtils.loadImgToView(levelImg, mIvLevelImg);
                break;

            default:
                GlideUtils.loadImgToView(levelImg, mIvLevelImg);
                break;
        }
        contentTv.setText(text);
    }

}

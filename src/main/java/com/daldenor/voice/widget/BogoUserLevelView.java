/*
 * Draws a small fixed-size badge with a level icon and the level number. setLevelInfoWealth loads
 * the icon from the entry UserInfoUtils returns for the level and prints the number as text.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.utils.UserInfoUtils;
import com.daldenor.voice.R;

public class BogoUserLevelView extends RelativeLayout {

    private TextView mTvUserLevelText;
    private ImageView mIvUserLevelImg;

    public BogoUserLevelView(Context context) {
        super(context);
        init(context);
    }

    public BogoUserLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BogoUserLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_level, null);
        addView(view);
        // dp2px scales by screen density, so on a 3x screen the badge is 105 by 54 pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(35), ConvertUtils.dp2px(18));//宽高
        view.setLayoutParams(layoutParams);
        mIvUserLevelImg = view.findViewById(R.id.iv_level_img);
        mTvUserLevelText = view.findViewById(R.id.tv_level_text);
    }

    public void setLevelInfo(int level, String rank_name) {

    }

    public void setLevelInfoWealth(int level) {
        // The level 5 shows the text "5" next to the chat icon from the level-5 entry.
        GlideUtils.loadImgToView(UserInfoUtils.getUserLevel(StringUtils.toInt((level))).getChat_icon(), mIvUserLevelImg);
        mTvUserLevelText.setText(String.valueOf(level));
    }
}

/*
 * Builds the whole title bar in code as a horizontal row: a 48dp back icon, a title that takes the
 * remaining width, and a 48dp "more" button. Callers set the title text and the click handlers of
 * the two buttons.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.daldenor.voice.R;

/**
 * A chat screen's title bar: a back button on the left, the title in the middle and a "more"
 * button on the right.
 */
public class TitleBarLayout extends LinearLayout {

    private ImageView mLeftIcon;
    private TextView mTitle;
    private TextView mRightText;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the bar gets the same children whether it is created in
     * code or inflated from XML.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(ScreenUtil.getPxByDp(48));
        // With 12dp padding on each side of a 48dp box, the arrow is drawn in the inner 24dp (48 -
        // 2 × 12).
        int pad = ScreenUtil.getPxByDp(12);

        mLeftIcon = new ImageView(getContext());
        mLeftIcon.setImageResource(R.drawable.arrow_left);
        mLeftIcon.setPadding(pad, pad, pad, pad);
        mLeftIcon.setContentDescription("back");
        addView(mLeftIcon, new LayoutParams(ScreenUtil.getPxByDp(48), ScreenUtil.getPxByDp(48)));

        mTitle = new TextView(getContext());
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A zero width with weight 1 gives the title all the width left between the two 48dp
        // buttons; with single line and end ellipsize, a long title is cut with an ellipsis.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightText = new TextView(getContext());
        mRightText.setText("\u22EF");
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setTextColor(Color.parseColor("#333333"));
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // INVISIBLE and not GONE, so the button keeps its 48dp slot and the title stays centred
        // between two equal 48dp sides.
        mRightText.setVisibility(INVISIBLE);
        addView(mRightText, new LayoutParams(ScreenUtil.getPxByDp(48), ScreenUtil.getPxByDp(48)));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    /** Shows the "more" button and sets what it does. */
    public void setOnRightClickListener(OnClickListener listener) {
        // Passing null hides the button again but keeps its space.
        mRightText.setVisibility(listener == null ? INVISIBLE : VISIBLE);
        mRightText.setOnClickListener(listener);
    }
}

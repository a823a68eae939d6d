/*
 * Builds a vertical view holding a line-limited text block and, below it, a clickable label that
 * switches the text between clipped and full height. Each constructor leads to init, because the
 * one- and two-argument forms chain to the three-argument one. init creates both child views in
 * code. The click listener flips mIsExpanded after each change, so the flag always names the state
 * just shown.
 */
package com.daldenor.voice.utils.foldernew;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.daldenor.voice.R;

public class ExpandableTextView extends LinearLayout {

    private TextView mText;
    private TextView mArrow;

    /**
     * Starts false to match the clipped state that init sets up; it is read and flipped only in
     * the label's click listener.
     */
    private boolean mIsExpanded = false;


    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        mText = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The initial text is fixed here, then clipped to four lines with a trailing ellipsis
        // until the label is clicked.
        mText.setText("护肤老师说了发货及时反馈龙华富士康浪费回复v联合法兰克福吉安卡罗发觉辣椒粉酒啊后发链接发链接发可垃圾啊放假啊方法煎熬了就发觉奥利弗假按揭方法静安分局发就埃弗拉假发假发假发建安费静安分局安抚叫阿里金发傲娇发放煎熬了就发了房间安抚垃圾分类激发安防监控拉风教案课件发链接");
        mText.setMaxLines(4);
        mText.setEllipsize(TextUtils.TruncateAt.END);
        addView(mText, params);
        mArrow = new TextView(getContext());
        mArrow.setText("查看更多");
        mArrow.setTextColor(getResources().getColor(R.color.font_blue));
        LayoutParams arrowParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // dp2px converts 10 dp to pixels for the current screen density, leaving a gap between the
        // text and the label.
        arrowParams.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
        arrowParams.gravity = Gravity.RIGHT;
        addView(mArrow, arrowParams);
        mArrow.setOnClickListener(view -> {
                    if (mIsExpanded) {//折叠
                        mText.setMaxLines(3);
                        mText.setEllipsize(TextUtils.TruncateAt.END);
                        mArrow.setText("查看更多");
                    } else {//展开
                        // Integer.MAX_VALUE lifts the line limit so the whole text is drawn; the
                        // end ellipsis stays set but no longer cuts anything.
                        mText.setMaxLines(Integer.MAX_VALUE);
                        mArrow.setText("展开");
                    }
                    mIsExpanded = !mIsExpanded;//取反
                }
        );
    }

    public void setText(String content) {
    }
}

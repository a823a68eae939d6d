package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldenor.voice.R;

/**
 * Five rating stars. setStarNum shows a rating; when a rating listener is set, tapping the n-th
 * star sets the rating to n and reports it.
 */
public class Star extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private int starNum;
    private OnRatingChangeListener onRatingChangeListener;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = gap;
            star.setLayoutParams(lp);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingChangeListener == null) {
                        return;
                    }
                    setStarNum(rating);
                    onRatingChangeListener.onRatingChange(rating);
                }
            });
            stars[i] = star;
            addView(star);
        }
        setStarNum(0);
    }

    public void setStarNum(int num) {
        starNum = Math.max(0, Math.min(STAR_COUNT, num));
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < starNum ? R.mipmap.ic_evaluate_selected : R.mipmap.ic_evaluate_unselected);
            stars[i].setSelected(i < starNum);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}

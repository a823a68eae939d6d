package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

/**
 * The follow button: "Follow" when the user is not followed (1 = followed), "Followed" otherwise.
 * Its host handles the click (follow / unfollow) and sets the new state.
 */
public class UserFollowView extends AppCompatTextView {

    public UserFollowView(Context context) {
        this(context, null);
    }

    public UserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(h, getPaddingTop(), h, getPaddingBottom());
        setFollow(0);
    }

    public void setFollow(int follow) {
        if (follow == 1) {
            setText(R.string.user_followed);
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            setBackgroundResource(R.drawable.user_un_follow_drawable);
        } else {
            setText(R.string.user_follow);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            setBackgroundResource(R.drawable.user_follow_drawable);
        }
        setSelected(follow == 1);
    }
}

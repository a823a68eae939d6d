package com.daldenor.voice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.daldenor.voice.ui.live.center.LiveRoomCenterView;

/**
 * The emoji a seat's occupant sends, shown over the seat for a few seconds. bind tells which user
 * sits on the seat ("0" = nobody); a change of occupant clears a showing emoji.
 */
public class LiveEmojiView extends AppCompatImageView {

    private static final long SHOW_TIME = 3000;

    private String userId = "0";

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setImageDrawable(null);
            setVisibility(View.INVISIBLE);
        }
    };

    public LiveEmojiView(Context context) {
        this(context, null);
    }

    public LiveEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
    }

    public void bind(String userId) {
        if (!TextUtils.equals(this.userId, userId)) {
            removeCallbacks(hide);
            hide.run();
        }
        this.userId = userId;
    }

    public void shoEmoji(LiveRoomCenterView.EMOJ emoj) {
        if (emoj == null || TextUtils.isEmpty(emoj.getUrl()) || "0".equals(userId)) {
            return;
        }
        removeCallbacks(hide);
        setVisibility(View.VISIBLE);
        Glide.with(this).load(emoj.getUrl()).into(this);
        postDelayed(hide, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}

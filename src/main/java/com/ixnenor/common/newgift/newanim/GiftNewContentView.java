/*
 * A vertical strip that shows incoming gift banners in two fixed rows and queues the rest. addGift
 * first merges a gift into a showing row or a waiting model with the same combo key; otherwise it
 * appends the gift to the queue. A main-looper tick every 300 ms hides rows whose deadline has
 * passed and fills free rows, in row order, from the head of the queue. startHandel starts the
 * tick once. stopHandel, which also runs on detach, stops it and drops the queue and every row.
 */
package com.ixnenor.common.newgift.newanim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.GlideUtils;

import java.util.LinkedList;

/**
 * The room's gift banners: up to two at a time slide in from the left, each stays three seconds
 * and fades out; further gifts wait in a queue. A gift from the same giver to the same receiver
 * while its banner shows adds to that banner's count instead (combo). Banners are only shown
 * between startHandel() and stopHandel().
 */
public class GiftNewContentView extends LinearLayout {
    /**
     * The number of rows inflated in init and scanned by the tick.
     */
    private static final int SLOT_COUNT = 2;
    /**
     * The deadline is in uptime milliseconds and is only checked on a tick, so a banner can stay
     * up to one tick longer: between 3000 and 3300 ms.
     */
    private static final long SHOW_TIME = 3000;
    private static final long TICK = 300;

    /**
     * A FIFO of banners waiting for a free row. There is no locking; the tick reads it on the main
     * looper.
     */
    private final LinkedList<GiftAnimationModel> queue = new LinkedList<>();
    private final Slot[] slots = new Slot[SLOT_COUNT];
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops the tick after stopHandel and keeps startHandel from posting a second chain.
     */
    private boolean isRunning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that was already dequeued when stop ran exits here and does not repost
            // itself.
            if (!isRunning) return;
            long now = SystemClock.uptimeMillis();
            for (Slot slot : slots) {
                // The hide check comes before the fill, so a row freed on this tick takes the next
                // queued banner in the same pass.
                if (slot.model != null && now >= slot.hideAt) {
                    slot.hide();
                }
                if (slot.model == null && !queue.isEmpty()) {
                    slot.show(queue.poll());
                }
            }
            // Reposts itself, so the loop lasts until stopHandel removes it or clears isRunning.
            handler.postDelayed(this, TICK);
        }
    };

    public GiftNewContentView(Context context) {
        super(context);
        init();
    }

    public GiftNewContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftNewContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        for (int i = 0; i < SLOT_COUNT; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_common_gift_anim_item, this, false);
            view.setVisibility(INVISIBLE);
            addView(view);
            slots[i] = new Slot(view);
        }
    }

    /**
     * Null is ignored. A showing row with the same key gets its count raised and its three seconds
     * restarted. Failing that, a queued model with the same key gets its giftNum raised. Otherwise
     * the model joins the tail of the queue. For example, a gift of 5 arriving while a matching
     * row shows x3 makes that row x8.
     */
    public void addGift(GiftAnimationModel model) {
        if (model == null) return;
        for (Slot slot : slots) {
            // Keys are built by concatenating ids that may be null. A null id becomes the text
            // "null", so two null ids still match.
            if (slot.model != null && slot.model.getComboKey().equals(model.getComboKey())) {
                slot.combo(model.getGiftNum());
                return;
            }
        }
        for (GiftAnimationModel waiting : queue) {
            if (waiting.getComboKey().equals(model.getComboKey())) {
                // Merging changes the queued model that an earlier call passed in.
                waiting.setGiftNum(waiting.getGiftNum() + model.getGiftNum());
                return;
            }
        }
        queue.add(model);
    }

    public void startHandel() {
        // Repeat calls while running are no-ops, so only one tick chain exists at a time.
        if (isRunning) return;
        isRunning = true;
        handler.post(tick);
    }

    public void stopHandel() {
        isRunning = false;
        handler.removeCallbacks(tick);
        // Pending banners are dropped and are not kept for the next start.
        queue.clear();
        for (Slot slot : slots) {
            slot.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop on detach, so no ticks keep running for a view that has left the window.
        stopHandel();
    }

    /**
     * One banner row.
     */
    private final class Slot {
        final View view;
        final ImageView avatarIv;
        final TextView nameTv;
        final TextView toNameTv;
        final ImageView giftIv;
        final TextView numTv;
        GiftAnimationModel model;
        int count;
        long hideAt;

        Slot(View view) {
            this.view = view;
            avatarIv = view.findViewById(R.id.gift_anim_avatar_iv);
            nameTv = view.findViewById(R.id.gift_anim_name_tv);
            toNameTv = view.findViewById(R.id.gift_anim_to_name_tv);
            giftIv = view.findViewById(R.id.gift_anim_gift_iv);
            numTv = view.findViewById(R.id.gift_anim_num_tv);
        }

        void show(GiftAnimationModel model) {
            this.model = model;
            // The count starts from the model's giftNum. combo later raises it without touching
            // the model.
            count = model.getGiftNum();
            GlideUtils.loadAvatarImgToView(model.getUserAvatar(), avatarIv);
            GlideUtils.loadNotImgToView(model.getGiftIcon(), giftIv);
            nameTv.setText(model.getUserNickname());
            // A null receiver name or gift name becomes blank text.
            toNameTv.setText("送给 " + (model.getToUserNickname() == null ? "" : model.getToUserNickname())
                    + " " + (model.getGiftName() == null ? "" : model.getGiftName()));
            numTv.setText("x" + count);
            hideAt = SystemClock.uptimeMillis() + SHOW_TIME;
            // Cancels any fade left over from hide() before the row is reused.
            view.clearAnimation();
            view.setVisibility(VISIBLE);
            // Slides in from one parent width to the left over 300 ms, with no vertical movement.
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            in.setDuration(300);
            view.startAnimation(in);
        }

        void combo(int num) {
            count += num;
            numTv.setText("x" + count);
            // Each combo restarts the full three seconds from now.
            hideAt = SystemClock.uptimeMillis() + SHOW_TIME;
        }

        void hide() {
            // Frees the row at once, so the next tick can refill it.
            model = null;
            AlphaAnimation out = new AlphaAnimation(1f, 0f);
            out.setDuration(300);
            view.startAnimation(out);
            view.setVisibility(INVISIBLE);
        }

        void clear() {
            // Frees the row with no fade. stopHandel uses this for every row.
            model = null;
            view.clearAnimation();
            view.setVisibility(INVISIBLE);
        }
    }
}

/*
 * Renders a chat's messages as a RecyclerView whose rows are built entirely in code. The adapter
 * reads messages live from the ChatProvider's data source, offset by one for a 1px header row, and
 * the provider's change listener triggers a full refresh plus an optional scroll to the bottom.
 * Binding a row chooses its time label, avatar, send-state mark, bubble background and a content
 * view by message type; custom messages are decoded from JSON into cards, and some card taps are
 * passed on to OtherClickListener. A long press goes to OnItemClickListener if one is set,
 * otherwise to the built-in copy/delete popup. One MediaPlayer is shared by all voice rows.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.daldenor.voice.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.bean.PrivateChatUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat: one row per message (time when it is 5 minutes after the one
 * before, avatar, bubble, send state), text with emoji, images, voice (tap to play), emoji faces
 * and the app's custom cards (gifts, dice and rock-paper-scissors, call and order cards, places).
 * Row 0 is an empty header; message i is at row i + 1. Scrolling to the top loads older messages.
 * <p>
 * Custom cards read these JSON keys: "isDice"/"isRockPaperScissors" with "imageIndex" (games),
 * "type" 23 with "gift" (a gift), "type" 93-96 with "msg" (voice/video call cards: a tap calls
 * back), "order_id" with "order_type" (order cards: a tap opens the order) and "isMap" = "map"
 * with "regionname", "address", "path" (a place).
 */
public class MessageLayout extends RecyclerView {

    /**
     * Five minutes in milliseconds. A row shows its time label only when its message is more than
     * this after the previous one, or when it is the first message.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;
    /**
     * Indexed by the custom JSON "imageIndex", which is 1-based: index 1 picks the first of six
     * entries and 6 the last. Out-of-range values fall through to the later card checks.
     */
    private static final String[] DICE = {"\u2680", "\u2681", "\u2682", "\u2683", "\u2684", "\u2685"};
    /**
     * Uses the same 1-based imageIndex for the rock-paper-scissors card, with a valid range of 1
     * to 3.
     */
    private static final String[] HANDS = {"\u270A", "\u270C\uFE0F", "\u270B"};

    /**
     * Attached once in init and never replaced, so every notify call goes to the adapter the
     * RecyclerView is showing.
     */
    private final MessageListAdapter mAdapter = new MessageListAdapter();
    private ChatProvider mProvider;
    private OnItemClickListener mOnItemClickListener;
    private OtherClickListener mOtherClickListener;
    private OnPopActionClickListener mOnPopActionClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;
    private PrivateChatUserInfo mPeer;
    private int mAvatarRadius;
    /**
     * Volatile because the bubble setters may run on any thread while binding reads these fields
     * on the main thread.
     */
    private volatile Drawable mLeftBubble;
    private volatile Drawable mRightBubble;
    /**
     * A single player for the whole list. mPlayingPath records which file it is playing, so a
     * second tap on the same voice message stops playback instead of restarting it.
     */
    private MediaPlayer mPlayer;
    private String mPlayingPath;
    /**
     * Holds the latest long-press popup so that a menu item click and onDestoty can dismiss it.
     */
    private PopupWindow mPopWindow;
    /**
     * Lets setters called from other threads post adapter refreshes to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors, so the layout manager, adapter and load-more listener are
     * set however the view is created.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires once scrolling settles with no content above, that is, at the very top.
                // The handler is expected to add older messages to the provider, whose change
                // listener then refreshes the list.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    // ------------------------------------------------------------------ wiring (ChatLayout)

    /** Shows the messages of the provider and follows its changes. */
    public void setProvider(ChatProvider provider) {
        mProvider = provider;
        if (provider != null) {
            // The provider decides through scrollToEnd whether an update should pull the view to
            // the bottom; every update redraws all rows.
            provider.setOnChangedListener(new ChatProvider.OnChangedListener() {
                @Override
                public void onDataChanged(boolean scrollToEnd) {
                    mAdapter.notifyDataSetChanged();
                    if (scrollToEnd) {
                        scrollToEnd();
                    }
                }
            });
        }
        // Runs even with a null provider, in which case only the header row remains and the scroll
        // lands on it.
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void scrollToEnd() {
        // The header keeps the count at 1 or more, so this scroll always runs; the last row is the
        // newest message.
        if (mAdapter.getItemCount() > 0) {
            scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void setLoadMoreHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    // ------------------------------------------------------------------ app settings

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOtherClickListener(OtherClickListener listener) {
        mOtherClickListener = listener;
    }

    /** The chat partner: their avatar is shown on the left rows. */
    public void setData(PrivateChatUserInfo peer) {
        mPeer = peer;
        mAdapter.notifyDataSetChanged();
    }

    /** Rounded avatars with this corner radius in pixels (0: round). */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /** The bubble of the partner's messages; may be set from any thread. */
    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        // The refresh is posted because RecyclerView must be updated on the main thread. The
        // drawable is read later at bind time through bubble().
        mMainHandler.post(mAdapter::notifyDataSetChanged);
    }

    /** The bubble of the user's own messages; may be set from any thread. */
    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        mMainHandler.post(mAdapter::notifyDataSetChanged);
    }

    /**
     * The long-press menu of message {@code index}: copy (text) and delete.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        // Without a message or an anchor view there is nothing to show, so no popup is built.
        if (messageInfo == null || view == null) {
            return;
        }
        final List<PopMenuAction> actions = new ArrayList<>();
        // Copy is offered only for text messages and delete always, so the menu has one or two
        // entries.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName(getContext().getString(R.string.tuikit_copy));
            copy.setActionClickListener((position, data) -> {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // The text is placed on the clipboard before the listener is told, so the
                    // listener is only informed of the copy.
                    cm.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getText()));
                }
                if (mOnPopActionClickListener != null) {
                    mOnPopActionClickListener.onCopyClick(position, (MessageInfo) data);
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getContext().getString(R.string.tuikit_delete));
        delete.setActionClickListener((position, data) -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onDeleteMessageClick(position, (MessageInfo) data);
            }
        });
        actions.add(delete);

        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
                // The list row maps into actions in the order they were added. Each action
                // receives the message index captured when the menu was built, not the list row.
                PopMenuAction action = actions.get(which);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, messageInfo);
                }
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        // A focusable popup 120dp wide. The transparent background together with outside-touchable
        // lets a touch outside close it.
        mPopWindow = new PopupWindow(list, ScreenUtil.getPxByDp(120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOutsideTouchable(true);
        Activity activity = activity(getContext());
        // The popup is shown unless the owning activity is finishing; if no activity is found in
        // the context chain, it is still shown.
        if (activity == null || !activity.isFinishing()) {
            mPopWindow.showAsDropDown(view, 0, 0);
        }
    }

    /** Stops voice playback and closes the menu. */
    public void onDestoty() {
        // Releases the player and drops the item and other-click listeners, so taps that arrive
        // after teardown do nothing. The provider and the pop-action listener are left as they
        // are.
        stopPlay();
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        mOnItemClickListener = null;
        mOtherClickListener = null;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. Returns null when the chain reaches
     * a context that is neither a wrapper nor an activity.
     */
    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ------------------------------------------------------------------ voice

    private void play(String path) {
        // Computed before stopPlay, because stopPlay clears mPlayingPath. Tapping the message that
        // is playing turns it off; tapping another one switches to it.
        boolean same = path != null && path.equals(mPlayingPath);
        stopPlay();
        if (same || TextUtils.isEmpty(path)) {
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            // On completion the player is released and the path cleared, so the next tap on the
            // same message plays it again.
            mPlayer.setOnCompletionListener(mp -> stopPlay());
            // Prepares synchronously. Any failure in setDataSource, prepare or start releases the
            // player and leaves nothing recorded as playing.
            mPlayer.prepare();
            mPlayer.start();
            mPlayingPath = path;
        } catch (Exception e) {
            stopPlay();
        }
    }

    private void stopPlay() {
        if (mPlayer != null) {
            try {
                // stop can throw when the player never started; catching that lets release always
                // run.
                mPlayer.stop();
            } catch (Exception ignored) {
                // not started
            }
            mPlayer.release();
            mPlayer = null;
        }
        // Cleared on every path, including when no player existed.
        mPlayingPath = null;
    }

    // ------------------------------------------------------------------ listeners

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OtherClickListener {
        /** A voice (93, 94) or video (95, 96) call card was tapped. */
        void onVideoLineClick(int type);

        /** An order card was tapped. */
        void onOrderMsgClick(String orderId, int type);
    }

    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo messageInfo);

        void onDeleteMessageClick(int position, MessageInfo messageInfo);
    }

    /**
     * Called from the scroll listener each time the list comes to rest at the top.
     */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    // ------------------------------------------------------------------ rows

    private static final int TYPE_HEADER = 0;
    /**
     * Self and other rows share RowHolder but place status, column and avatar in mirrored order,
     * so the view type has to split on isSelf.
     */
    private static final int TYPE_SELF = 1;
    private static final int TYPE_OTHER = 2;

    /**
     * Keeps references to the parts of a message row, filled in onCreateViewHolder so binding
     * needs no view lookups.
     */
    private static final class RowHolder extends ViewHolder {
        TextView time;
        ImageView avatar;
        TextView name;
        FrameLayout bubble;
        TextView status;

        RowHolder(View itemView) {
            super(itemView);
        }
    }

    private final class MessageListAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra row for the header. The data source is read live, so changes to it appear
            // only after a notify call.
            return 1 + (mProvider == null ? 0 : mProvider.getDataSource().size());
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // Row 0 is always the header; every other row is typed by the sender of its message.
            return item(position).isSelf() ? TYPE_SELF : TYPE_OTHER;
        }

        MessageInfo item(int position) {
            // Row position p maps to message p - 1, so row 1 is message 0.
            return mProvider.getDataSource().get(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            if (viewType == TYPE_HEADER) {
                View header = new View(c);
                header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // The header uses a plain anonymous ViewHolder, which onBindViewHolder recognises
                // because it is not a RowHolder.
                return new ViewHolder(header) {
                };
            }
            boolean self = viewType == TYPE_SELF;
            int pad = ScreenUtil.getPxByDp(8);
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad / 2, pad, pad / 2);
            root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RowHolder h = new RowHolder(root);

            h.time = new TextView(c);
            h.time.setGravity(Gravity.CENTER);
            h.time.setTextColor(Color.parseColor("#999999"));
            h.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            root.addView(h.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout line = new LinearLayout(c);
            line.setOrientation(LinearLayout.HORIZONTAL);
            // END gravity lines the user's own messages up on the right.
            line.setGravity(self ? Gravity.END : Gravity.START);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int size = ScreenUtil.getPxByDp(40);
            h.avatar = new ImageView(c);
            h.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            h.avatar.setContentDescription("avatar");
            LinearLayout column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(self ? Gravity.END : Gravity.START);
            column.setPadding(pad, 0, pad, 0);
            h.name = new TextView(c);
            h.name.setTextColor(Color.parseColor("#999999"));
            h.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            column.addView(h.name);
            h.bubble = new FrameLayout(c);
            column.addView(h.bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            h.status = new TextView(c);
            h.status.setTextColor(Color.RED);
            h.status.setGravity(Gravity.CENTER);
            // The column takes weight 1 of the width left by the avatar and status, so the
            // bubble's column fills the gap between them on both sides.
            LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (self) {
                line.addView(h.status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
                line.addView(column, colParams);
                line.addView(h.avatar, new LinearLayout.LayoutParams(size, size));
            } else {
                line.addView(h.avatar, new LinearLayout.LayoutParams(size, size));
                line.addView(column, colParams);
                line.addView(h.status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            }
            return h;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header rows carry no data to bind.
            if (!(holder instanceof RowHolder)) {
                return;
            }
            final RowHolder h = (RowHolder) holder;
            final MessageInfo info = item(position);
            // The message's index in the data source, which is the row minus the header.
            final int index = position - 1;

            // For example, previous message at 10:00:00 and this one at 10:05:01 gives 301000 ms,
            // which is more than 300000, so the label is shown; exactly five minutes apart hides
            // it. For the first message the prev value of 0 is never used, because index 0 always
            // shows the label.
            long prev = index > 0 ? mProvider.getDataSource().get(index - 1).getMsgTime() : 0;
            if (index == 0 || info.getMsgTime() - prev > TIME_GAP) {
                h.time.setVisibility(View.VISIBLE);
                h.time.setText(formatTime(info.getMsgTime()));
            } else {
                h.time.setVisibility(View.GONE);
            }

            // Falls back to the sender id when there is no nickname. The name is shown only above
            // other people's messages in group chats.
            String name = info.getFromNickName();
            if (TextUtils.isEmpty(name)) {
                name = info.getFromUser();
            }
            h.name.setText(name);
            h.name.setVisibility(info.isGroup() && !info.isSelf() ? View.VISIBLE : View.GONE);

            loadAvatar(h.avatar, avatarOf(info));
            // getAdapterPosition is read at tap time because the row may have moved since binding;
            // it is a row position, so it includes the header.
            h.avatar.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserIconClick(v, h.getAdapterPosition(), info);
                }
            });

            // Failed and sending states get a short mark, and every other state clears it so a
            // recycled row does not keep an old mark.
            switch (info.getStatus()) {
                case MessageInfo.MSG_STATUS_SEND_FAIL:
                    h.status.setText("!");
                    break;
                case MessageInfo.MSG_STATUS_SENDING:
                    h.status.setText("\u2026");
                    break;
                default:
                    h.status.setText("");
            }

            // Old content is removed before new content is added, so recycled rows do not stack
            // views from earlier bindings.
            h.bubble.removeAllViews();
            View content = content(h.bubble.getContext(), info);
            h.bubble.addView(content);
            h.bubble.setBackground(bubble(info.isSelf()));
            int pad = ScreenUtil.getPxByDp(10);
            h.bubble.setPadding(pad, pad, pad, pad);
            // With an external listener, the row position is passed on; otherwise the built-in
            // menu gets the message index, the row minus one.
            View.OnLongClickListener longClick = v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMessageLongClick(v, h.getAdapterPosition(), info);
                } else {
                    showItemPopMenu(h.getAdapterPosition() - 1, info, v);
                }
                return true;
            };
            h.bubble.setOnLongClickListener(longClick);
            // Content views that have their own click listener, such as voice rows and cards, take
            // the touch, so the bubble's long press would not fire over them without this.
            content.setOnLongClickListener(longClick);
        }
    }

    /**
     * Own messages use the signed-in user's avatar when it is non-empty. The partner's messages
     * use mPeer's avatar when the sender id matches the peer id. Every other case falls back to
     * the message's face URL.
     */
    private String avatarOf(MessageInfo info) {
        if (info.isSelf()) {
            UserModel me = SaveData.getInstance().getUserInfo();
            if (me != null && !TextUtils.isEmpty(me.getAvatar())) {
                return me.getAvatar();
            }
        } else if (mPeer != null && mPeer.getId() != null && mPeer.getId().equals(info.getFromUser())) {
            return mPeer.getAvatar();
        }
        return info.getFromFaceUrl();
    }

    private void loadAvatar(ImageView view, String url) {
        // A positive radius gives rounded corners of that many pixels; 0 or less gives a circle.
        RequestOptions options = mAvatarRadius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners(mAvatarRadius))
                : RequestOptions.bitmapTransform(new CircleCrop());
        ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#DDDDDD"));
        // An empty URL gets the grey placeholder directly, with no Glide request made.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view.getContext()).load(url).apply(options.placeholder(placeholder).error(placeholder)).into(view);
    }

    private Drawable bubble(boolean self) {
        Drawable custom = self ? mRightBubble : mLeftBubble;
        // Each row gets its own copy through the constant state, mutated so that changes to one
        // bubble do not reach the others. A drawable without a constant state falls back to the
        // default bubble.
        if (custom != null && custom.getConstantState() != null) {
            return custom.getConstantState().newDrawable().mutate();
        }
        // The default bubble is an 8dp rounded rectangle, light blue for the user's own messages
        // and white for others.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(ScreenUtil.getPxByDp(8));
        d.setColor(Color.parseColor(self ? "#CDE4FF" : "#FFFFFF"));
        return d;
    }

    private static String formatTime(long millis) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Compares year and day-of-year in the default time zone. A message from today shows
        // "HH:mm", and anything older adds the month and day.
        boolean today = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR)
                && now.get(java.util.Calendar.DAY_OF_YEAR) == then.get(java.util.Calendar.DAY_OF_YEAR);
        return DateFormat.format(today ? "HH:mm" : "MM-dd HH:mm", millis).toString();
    }

    private TextView text(Context c, CharSequence s, float sp) {
        TextView tv = new TextView(c);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // The width is capped at three fifths of the screen: on a 1080px-wide screen that is
        // 648px.
        tv.setMaxWidth(ScreenUtil.getScreenWidth(c) * 3 / 5);
        tv.setText(s);
        return tv;
    }

    private View content(Context c, final MessageInfo info) {
        switch (info.getMsgType()) {
            case MessageInfo.MSG_TYPE_TEXT:
                return text(c, FaceManager.emojiText(info.getText()), 15);
            case MessageInfo.MSG_TYPE_CUSTOM_FACE: {
                String face = info.getText();
                // Face messages whose text is a known face character are rendered through
                // FaceManager at 32sp; any other face message shows its extra text.
                return text(c, FaceManager.isFaceChar(face) ? FaceManager.emojiText(face) : info.getExtra(), 32);
            }
            case MessageInfo.MSG_TYPE_IMAGE: {
                ImageView iv = new ImageView(c);
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Capped at 150dp on both sides, and Glide loads the image at that size. An empty
                // data path leaves the view blank.
                int max = ScreenUtil.getPxByDp(150);
                iv.setMaxWidth(max);
                iv.setMaxHeight(max);
                iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                iv.setContentDescription(info.getExtra());
                if (!TextUtils.isEmpty(info.getDataPath())) {
                    Glide.with(c).load(info.getDataPath()).override(max, max).into(iv);
                }
                return iv;
            }
            case MessageInfo.MSG_TYPE_AUDIO: {
                TextView tv = text(c, "\u25B6 " + info.getDuration() + "\"", 15);
                // The minimum width grows 2dp per second up to 60 seconds: 10 seconds gives 80dp,
                // and 60 seconds or more gives 180dp.
                tv.setMinWidth(ScreenUtil.getPxByDp(60 + Math.min(info.getDuration(), 60) * 2));
                // The data path goes to play(), so tapping the same message again stops it.
                tv.setOnClickListener(v -> play(info.getDataPath()));
                return tv;
            }
            default:
                return custom(c, info);
        }
    }

    private View custom(Context c, MessageInfo info) {
        // When the custom data does not parse, the message's extra text is shown as plain text.
        JsonObject json = MessageInfoUtil.parse(info.getCustomData());
        if (json == null) {
            return text(c, info.getExtra(), 15);
        }
        int index = MessageInfoUtil.getInt(json, "imageIndex", 0);
        // The checks run in order (dice, rock-paper-scissors, gift, call card, order card, place)
        // and the first match decides the card. Anything unmatched falls through to plain extra
        // text at the end.
        if ("true".equals(MessageInfoUtil.getString(json, "isDice")) && index >= 1 && index <= DICE.length) {
            return text(c, DICE[index - 1], 40);
        }
        if ("true".equals(MessageInfoUtil.getString(json, "isRockPaperScissors")) && index >= 1 && index <= HANDS.length) {
            return text(c, HANDS[index - 1], 40);
        }
        final int type = MessageInfoUtil.getInt(json, "type", -1);
        // A missing or non-object gift entry is read as empty. The name then defaults to an empty
        // string and the count to 1.
        if (type == C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT) {
            JsonElement g = json.get("gift");
            JsonObject gift = g != null && g.isJsonObject() ? g.getAsJsonObject() : new JsonObject();
            String giftName = MessageInfoUtil.getString(gift, "gift_name");
            String count = MessageInfoUtil.getString(gift, "gift_count");
            return text(c, "\uD83C\uDF81 " + c.getString(R.string.tuikit_gift_sent,
                    giftName == null ? "" : giftName, count == null ? "1" : count), 15);
        }
        // Types 95 and 96 get the video glyph and 93 and 94 the voice glyph. The text comes from
        // "msg", or from the extra text when "msg" is empty, and a tap passes the type on.
        if (type >= 93 && type <= 96) {
            String msg = MessageInfoUtil.getString(json, "msg");
            TextView card = text(c, (type >= 95 ? "\uD83D\uDCF9 " : "\uD83D\uDCDE ")
                    + (TextUtils.isEmpty(msg) ? info.getExtra() : msg), 15);
            card.setOnClickListener(v -> {
                if (mOtherClickListener != null) {
                    mOtherClickListener.onVideoLineClick(type);
                }
            });
            return card;
        }
        final String orderId = MessageInfoUtil.getString(json, "order_id");
        if (!TextUtils.isEmpty(orderId)) {
            // The order type defaults to 1 when the key is absent; the card shows the message's
            // extra text.
            final int orderType = MessageInfoUtil.getInt(json, "order_type", 1);
            TextView card = text(c, "\uD83D\uDCCB " + info.getExtra(), 15);
            card.setOnClickListener(v -> {
                if (mOtherClickListener != null) {
                    mOtherClickListener.onOrderMsgClick(orderId, orderType);
                }
            });
            return card;
        }
        // A place card shows the region name in bold and the address, plus a 200x100dp preview
        // only when "path" is non-empty.
        if ("map".equals(MessageInfoUtil.getString(json, "isMap"))) {
            LinearLayout card = new LinearLayout(c);
            card.setOrientation(LinearLayout.VERTICAL);
            TextView title = text(c, MessageInfoUtil.getString(json, "regionname"), 15);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(title);
            card.addView(text(c, MessageInfoUtil.getString(json, "address"), 12));
            String path = MessageInfoUtil.getString(json, "path");
            if (!TextUtils.isEmpty(path)) {
                ImageView map = new ImageView(c);
                map.setScaleType(ImageView.ScaleType.CENTER_CROP);
                card.addView(map, new LinearLayout.LayoutParams(ScreenUtil.getPxByDp(200), ScreenUtil.getPxByDp(100)));
                Glide.with(c).load(path).into(map);
            }
            return card;
        }
        // Custom data that matches no card is shown as its extra text with emoji rendered.
        return text(c, FaceManager.emojiText(info.getExtra()), 15);
    }
}

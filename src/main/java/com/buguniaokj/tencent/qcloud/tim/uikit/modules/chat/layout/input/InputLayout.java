/*
 * Builds an input bar in code: a row with a voice toggle, a text box or hold-to-talk button
 * sharing one slot, emoji and more buttons and a send button, and below it a frame hosting one
 * panel fragment at a time. Text, emoji input, voice recordings and gifts all end as MessageInfo
 * objects passed to send, which forwards them to the MessageHandler; gift messages go to the gift
 * listener instead when one is set. refreshButtons keeps the row consistent whenever text, voice
 * mode or a disable flag changes, while focus handling keeps the keyboard and a panel from showing
 * together.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.CustomInputMoreFragment;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.daldenor.voice.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.SendGiftUtils;
import com.ixnenor.common.newgift.json.LiveGiftToBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input bar: text with emoji, hold-to-talk voice, the emoji panel, the "more" panel
 * (photo, camera, place and the app's actions) and the gift panel of a one-to-one chat.
 * Messages go to the {@link MessageHandler} (the chat layout).
 */
public class InputLayout extends LinearLayout {

    /**
     * Started by class name, so a missing activity shows up only at run time; the place action
     * catches ActivityNotFoundException and toasts it.
     */
    private static final String MAP_POI_ACTIVITY = "com.daldenor.voice.map.MapPoiActivity";

    /** Sends what the input bar made. */
    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    /** A gift was given in the chat: the gift message to send and the gift. */
    public interface ChatInputSendGiftListener {
        /**
         * isMyGift comes from the gift view's send call, passed through unchanged.
         */
        void sendGiftMsgListener(MessageInfo messageInfo, LiveGiftToBean liveGiftToBean, boolean isMyGift);
    }

    private TextView mVoiceBtn;
    private EditText mEdit;
    /**
     * Shares its frame with mEdit; voice mode shows one and hides the other.
     */
    private TextView mHoldTalk;
    private TextView mEmojiBtn;
    private TextView mMoreBtn;
    private TextView mSendBtn;
    /**
     * Hosts either the emoji or the more fragment, never both.
     */
    private FrameLayout mPanel;

    private boolean mAudioDisabled;
    private boolean mEmojiDisabled;
    private boolean mMoreDisabled;
    private boolean mCaptureDisabled;
    private boolean mSendFileDisabled;
    private boolean mSendPhotoDisabled;
    private boolean mVideoRecordDisabled;
    /**
     * Never true while audio input is disabled.
     */
    private boolean mVoiceMode;

    private final List<InputMoreActionUnit> mCustomActions = new ArrayList<>();
    private Fragment mMoreFragment;
    private FaceFragment mFaceFragment;
    /**
     * The fragment now in mPanel, or null once hidden; tapping its own button again closes the
     * panel.
     */
    private Fragment mShownPanel;

    private MessageHandler mMessageHandler;
    private ChatInputSendGiftListener mGiftListener;
    /**
     * Set by setUserId; preferred over the view's context when a FragmentActivity is needed.
     */
    private Activity mActivity;
    private String mUserId;
    /** The paid-chat settings of the partner, applied by the server. */
    private boolean mNeedCharge;
    private int mIsFree;
    private boolean mIsPlayWith;

    private MediaRecorder mRecorder;
    private File mRecordFile;
    /**
     * Start time in milliseconds, used to work out the recording length.
     */
    private long mRecordStart;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));
        Context c = getContext();
        int pad = ScreenUtil.getPxByDp(6);
        int size = ScreenUtil.getPxByDp(40);

        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mVoiceBtn = glyph(c, "\uD83C\uDFA4", "voice");
        mVoiceBtn.setOnClickListener(v -> setVoiceMode(!mVoiceMode));
        bar.addView(mVoiceBtn, new LayoutParams(size, size));

        FrameLayout middle = new FrameLayout(c);
        // Width 0 with weight 1 lets the middle slot take the row's free width.
        bar.addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEdit = new EditText(c);
        mEdit.setMaxLines(4);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable field = new GradientDrawable();
        field.setColor(Color.WHITE);
        field.setCornerRadius(ScreenUtil.getPxByDp(4));
        mEdit.setBackground(field);
        mEdit.setPadding(pad, pad, pad, pad);
        middle.addView(mEdit, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHoldTalk = new TextView(c);
        mHoldTalk.setGravity(Gravity.CENTER);
        mHoldTalk.setText(R.string.tuikit_hold_to_talk);
        mHoldTalk.setBackground(field);
        mHoldTalk.setVisibility(GONE);
        mHoldTalk.setOnTouchListener(this::onHoldTalkTouch);
        middle.addView(mHoldTalk, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, size));

        mEmojiBtn = glyph(c, "\u263A", "emoji");
        mEmojiBtn.setOnClickListener(v -> togglePanel(true));
        bar.addView(mEmojiBtn, new LayoutParams(size, size));
        mMoreBtn = glyph(c, "\u2295", "more");
        mMoreBtn.setOnClickListener(v -> togglePanel(false));
        bar.addView(mMoreBtn, new LayoutParams(size, size));
        mSendBtn = new TextView(c);
        mSendBtn.setText(R.string.tuikit_send);
        mSendBtn.setGravity(Gravity.CENTER);
        mSendBtn.setTextColor(Color.WHITE);
        GradientDrawable sendBg = new GradientDrawable();
        sendBg.setColor(Color.parseColor("#4D8EFF"));
        sendBg.setCornerRadius(ScreenUtil.getPxByDp(4));
        mSendBtn.setBackground(sendBg);
        mSendBtn.setPadding(pad * 2, pad, pad * 2, pad);
        mSendBtn.setVisibility(GONE);
        mSendBtn.setOnClickListener(v -> sendText());
        bar.addView(mSendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mPanel = new FrameLayout(c);
        // A generated ID lets a fragment transaction target this frame, which no layout file
        // declares.
        mPanel.setId(View.generateViewId());
        mPanel.setVisibility(GONE);
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the visibility rules, so send appears as soon as the text is
                // non-blank.
                refreshButtons();
            }
        });
        mEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // Focusing the text box closes any open panel so it does not stay open alongside the
            // keyboard.
            if (hasFocus) {
                hidePanel();
            }
        });
        // First pass: with empty text, send is hidden and more is shown.
        refreshButtons();
    }

    private static TextView glyph(Context c, String text, String description) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setContentDescription(description);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setTextColor(Color.parseColor("#555555"));
        return tv;
    }

    private void refreshButtons() {
        // Send shows only with non-blank text outside voice mode and then replaces more; e.g.
        // three spaces trim to empty, so send stays hidden and more shows unless disabled.
        boolean hasText = !mVoiceMode && mEdit.getText().toString().trim().length() > 0;
        mVoiceBtn.setVisibility(mAudioDisabled ? GONE : VISIBLE);
        mEmojiBtn.setVisibility(mEmojiDisabled || mVoiceMode ? GONE : VISIBLE);
        mSendBtn.setVisibility(hasText ? VISIBLE : GONE);
        mMoreBtn.setVisibility(hasText || mMoreDisabled ? GONE : VISIBLE);
    }

    // ------------------------------------------------------------------ wiring

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    private void send(MessageInfo info) {
        if (info != null && mMessageHandler != null) {
            mMessageHandler.sendMessage(info);
        }
    }

    private void sendText() {
        String text = mEdit.getText().toString();
        // Blank text is ignored; anything else is sent untrimmed.
        if (text.trim().isEmpty()) {
            return;
        }
        send(MessageInfoUtil.buildTextMessage(text));
        // Clearing fires the text watcher, which swaps send back to more.
        mEdit.setText("");
    }

    // ------------------------------------------------------------------ settings

    public void disableAudioInput(boolean disable) {
        mAudioDisabled = disable;
        if (disable) {
            // Leaves voice mode first so hold-to-talk does not stay visible with its toggle
            // hidden.
            setVoiceMode(false);
        }
        refreshButtons();
    }

    public void disableEmojiInput(boolean disable) {
        mEmojiDisabled = disable;
        refreshButtons();
    }

    public void disableMoreInput(boolean disable) {
        mMoreDisabled = disable;
        refreshButtons();
    }

    public void disableCaptureAction(boolean disable) {
        mCaptureDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisabled = disable;
    }

    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisabled = disable;
    }

    /** Adds an action to the "more" panel, after the built-in ones. */
    public void addAction(InputMoreActionUnit action) {
        // Applied the next time the more panel opens, and only when that panel is a
        // CustomInputMoreFragment.
        mCustomActions.add(action);
    }

    /** The fragment shown as the "more" panel. */
    public void replaceMoreInput(Fragment fragment) {
        // A fragment of another type is shown as it is and receives neither the built-in nor the
        // added actions.
        mMoreFragment = fragment;
    }

    public void setChatInputSendGiftListener(ChatInputSendGiftListener listener) {
        mGiftListener = listener;
    }

    public void setNeedCharge(boolean needCharge) {
        mNeedCharge = needCharge;
    }

    public void setIsFree(int isFree) {
        mIsFree = isFree;
    }

    public void setIsPlayWith(boolean isPlayWith) {
        mIsPlayWith = isPlayWith;
    }

    /** The screen and the chat partner that gifts go to. */
    public void setUserId(Activity activity, String userId) {
        mActivity = activity;
        mUserId = userId;
    }

    // ------------------------------------------------------------------ panels

    private FragmentActivity fragmentActivity() {
        // Without a FragmentActivity from setUserId, the context chain is unwrapped; null when
        // none is found, and callers then do nothing.
        if (mActivity instanceof FragmentActivity) {
            return (FragmentActivity) mActivity;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void togglePanel(boolean emoji) {
        Fragment wanted = emoji ? faceFragment() : moreFragment();
        // Tapping the button of the panel already shown closes it; the other button swaps the
        // fragment.
        if (mPanel.getVisibility() == VISIBLE && mShownPanel == wanted) {
            hidePanel();
            return;
        }
        FragmentActivity activity = fragmentActivity();
        if (activity == null || wanted == null) {
            return;
        }
        // Keyboard hidden and focus cleared first, so keyboard and panel do not both take the
        // space under the bar.
        hideKeyboard();
        mEdit.clearFocus();
        // Rebuilt on every opening, so disable flags and actions added since the last opening
        // apply.
        if (!emoji && wanted instanceof CustomInputMoreFragment) {
            ((CustomInputMoreFragment) wanted).setActions(moreActions((CustomInputMoreFragment) wanted));
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state; the panel
        // change may then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction().replace(mPanel.getId(), wanted).commitAllowingStateLoss();
        mShownPanel = wanted;
        mPanel.setVisibility(VISIBLE);
    }

    private Fragment faceFragment() {
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    int pos = mEdit.getSelectionStart();
                    Editable text = mEdit.getText();
                    // Nothing to delete at the start of the text or without a cursor.
                    if (pos <= 0) {
                        return;
                    }
                    // An emoji code goes as a whole: when ']' precedes the cursor and the span
                    // from the nearest '[' up to the cursor is a code FaceManager knows, all of it
                    // is deleted; e.g. "hi[abc]" with the cursor at 7 checks "[abc]" from index 2
                    // and deletes 2 to 7. Otherwise one character goes.
                    if (text.charAt(pos - 1) == ']') {
                        int open = text.toString().lastIndexOf('[', pos - 1);
                        if (open >= 0 && FaceManager.isFaceChar(text.subSequence(open, pos).toString())) {
                            text.delete(open, pos);
                            return;
                        }
                    }
                    text.delete(pos - 1, pos);
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    // getSelectionStart gives -1 when there is no cursor, so the code is then
                    // inserted at the start.
                    int pos = Math.max(mEdit.getSelectionStart(), 0);
                    mEdit.getText().insert(pos, emoji.getFilter());
                    // The whole text is then handed with the box to FaceManager.handlerEmojiText.
                    FaceManager.handlerEmojiText(mEdit, mEdit.getText().toString(), true);
                }

                @Override
                public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                }
            });
        }
        return mFaceFragment;
    }

    private Fragment moreFragment() {
        // Unless replaceMoreInput supplied one, a CustomInputMoreFragment is created once and
        // reused.
        if (mMoreFragment == null) {
            mMoreFragment = new CustomInputMoreFragment();
        }
        return mMoreFragment;
    }

    private List<InputMoreActionUnit> moreActions(final CustomInputMoreFragment fragment) {
        List<InputMoreActionUnit> actions = new ArrayList<>();
        // Order: photo, capture, place, then added actions; e.g. with photo disabled and two added
        // actions the panel gets four: capture, place and the two.
        if (!mSendPhotoDisabled) {
            InputMoreActionUnit photo = new InputMoreActionUnit();
            photo.setIconText("\uD83D\uDDBC");
            photo.setTitleId(R.string.tuikit_action_photo);
            photo.setOnClickListener(v -> fragment.pickPhoto());
            actions.add(photo);
        }
        if (!mCaptureDisabled) {
            InputMoreActionUnit capture = new InputMoreActionUnit();
            capture.setIconText("\uD83D\uDCF7");
            capture.setTitleId(R.string.tuikit_action_capture);
            capture.setOnClickListener(v -> fragment.capture());
            actions.add(capture);
        }
        InputMoreActionUnit place = new InputMoreActionUnit();
        place.setIconText("\uD83D\uDCCD");
        place.setTitleId(R.string.tuikit_action_location);
        place.setOnClickListener(v -> {
            try {
                getContext().startActivity(new Intent().setClassName(getContext(), MAP_POI_ACTIVITY));
            } catch (ActivityNotFoundException e) {
                ToastUtil.toastLongMessage(e.getMessage());
            }
        });
        actions.add(place);
        actions.addAll(mCustomActions);
        return actions;
    }

    private void hidePanel() {
        // Only hides the frame; mShownPanel is reset so the next tap on either button shows its
        // panel again.
        mPanel.setVisibility(GONE);
        mShownPanel = null;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard and the panels. */
    public void hideSoftInput() {
        hideKeyboard();
        mEdit.clearFocus();
        hidePanel();
    }

    // ------------------------------------------------------------------ gifts

    /** Opens the gift panel for the chat partner; a given gift is sent into the chat. */
    public void showSendGiftFragment() {
        final FragmentActivity activity = fragmentActivity();
        // Needs a FragmentActivity to host the dialog and a partner ID from setUserId; without
        // either the tap does nothing.
        if (activity == null || TextUtils.isEmpty(mUserId)) {
            return;
        }
        hideSoftInput();
        final GiftNormalWhiteView giftView = new GiftNormalWhiteView(activity, mUserId, SendGiftUtils.GIFT_TYPE_PRIVATE_CHAT);
        giftView.setDoSendGiftListen((num, giftId, isMyGift) ->
                SendGiftUtils.toSendGift(SendGiftUtils.GIFT_TYPE_PRIVATE_CHAT, mUserId, num, giftId, isMyGift,
                        new SendGiftUtils.SendGiftListener() {
                            @Override
                            public void onSendGiftListener(LiveGiftToBean liveGiftBean) {
                                // After a successful gift the dialog's bag data is requested
                                // again.
                                giftView.requestBagData();
                                MessageInfo info = buildGiftMessage(liveGiftBean);
                                // With a listener set, it alone decides whether the message is
                                // sent; only without one is it sent straight away.
                                if (mGiftListener != null) {
                                    mGiftListener.sendGiftMsgListener(info, liveGiftBean, isMyGift);
                                } else {
                                    send(info);
                                }
                            }

                            @Override
                            public void onSendGiftRechargeLostener() {
                                // Insufficient balance: toast, then open the recharge screen.
                                ToastUtil.toastLongMessage(getContext().getString(R.string.money_insufficient));
                                ARIntentCommon.jumpRechange();
                            }
                        }));
        giftView.show(activity.getSupportFragmentManager(), "gift");
    }

    /** The gift message: {"type": 23, "sender": me, "gift": the gift, "extra": summary}. */
    private MessageInfo buildGiftMessage(LiveGiftToBean gift) {
        // Fills a missing sender ID with the logged-in user's ID and a missing recipient with the
        // chat partner, changing the passed bean itself.
        if (TextUtils.isEmpty(gift.getSendId())) {
            gift.setSendId(SaveData.getInstance().getId());
        }
        if (TextUtils.isEmpty(gift.getTo_user_id())) {
            gift.setTo_user_id(mUserId);
        }
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        json.addProperty("type", C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT);
        json.add("sender", gson.toJsonTree(SaveData.getInstance().getUserInfo()));
        json.add("gift", gson.toJsonTree(gift));
        String summary = getContext().getString(R.string.tuikit_summary_gift);
        json.addProperty("extra", summary);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(json.toString());
        // The summary goes both into the JSON and into the message's extra, which
        // ChatManagerKit.sendMessage can use as the custom element's description.
        info.setExtra(summary);
        return info;
    }

    // ------------------------------------------------------------------ voice

    private void setVoiceMode(boolean voice) {
        mVoiceMode = voice && !mAudioDisabled;
        mVoiceBtn.setText(mVoiceMode ? "\u2328" : "\uD83C\uDFA4");
        mEdit.setVisibility(mVoiceMode ? GONE : VISIBLE);
        mHoldTalk.setVisibility(mVoiceMode ? VISIBLE : GONE);
        if (mVoiceMode) {
            // Entering voice mode closes keyboard and panels; leaving it does not reopen the
            // keyboard.
            hideSoftInput();
        }
        refreshButtons();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onHoldTalkTouch(View v, MotionEvent event) {
        // Every event is consumed so the button keeps getting the gesture: DOWN starts, UP stops
        // and sends, CANCEL stops and discards.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                stopRecord(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(false);
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        Context c = getContext();
        // Without the microphone permission it is requested with code 0 and this press records
        // nothing; the user presses again after granting.
        if (ContextCompat.checkSelfPermission(c, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = fragmentActivity();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        // A new cache file per recording, named with the current time in milliseconds.
        mRecordFile = new File(c.getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder and output file, then
            // prepare, then start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();
            mHoldTalk.setText(R.string.tuikit_release_to_send);
        } catch (Exception e) {
            releaseRecorder();
            ToastUtil.toastLongMessage(e.getMessage());
        }
    }

    private void stopRecord(boolean send) {
        // The label is reset even when nothing was recording, e.g. after a press that only asked
        // for permission.
        mHoldTalk.setText(R.string.tuikit_hold_to_talk);
        if (mRecorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // stop throws when no valid audio was captured, as after a very short press; that
            // counts as a failed recording.
            mRecorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        releaseRecorder();
        // Whole seconds rounded down: 1999 ms gives 1 and is sent, 900 ms gives 0 and counts as
        // too short.
        int seconds = (int) ((System.currentTimeMillis() - mRecordStart) / 1000);
        if (!send || !ok || seconds < 1) {
            // Only a release is told the recording was too short; a cancelled gesture discards
            // silently, and each discard deletes the file.
            if (send) {
                ToastUtil.toastLongMessage(getContext().getString(R.string.tuikit_voice_too_short));
            }
            if (mRecordFile != null) {
                mRecordFile.delete();
            }
            return;
        }
        // The file is kept, since the audio message is built from its path.
        send(MessageInfoUtil.buildAudioMessage(mRecordFile.getAbsolutePath(), seconds));
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** Stops a recording and closes the panels. */
    public void onDestory() {
        // A recording still running is released, never stopped or sent.
        releaseRecorder();
        hideSoftInput();
    }
}

/*
 * Bottom-anchored chat input dialog for a live room, where the user types text or picks emoji and
 * the text is checked and handed to the RoomCallBack as a plain or @-mention message. initView
 * wires the send key and touch handling, raises the keyboard after 200 ms and fills in any text
 * given to setAtMsg. The face button swaps the keyboard for a FaceDialogFragment placed into the
 * more_groups container. sendMsg runs the room, empty-text and word-filter checks in turn, picks
 * the callback by the type field, then clears the field, resets type to "1" and dismisses. Mention
 * names and uids come from the ContactEditText's list of mention entries.
 */
package com.daldenor.voice.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.CommonUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.dialog.CuckooBaseDialogFragment;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.utils.ContactEditText;

import java.util.List;

public class MsgInputDialogFragment extends CuckooBaseDialogFragment {

    @BindView(R.id.msg_ed)
    ContactEditText msg_ed;
    @BindView(R.id.more_groups)
    View mInputMoreView;

    /**
     * Created on the first face-button press and reused afterwards, so the emoji panel keeps one
     * instance.
     */
    private FaceDialogFragment mFaceFragment;
    private RoomCallBack callback;

    /**
     * Records which panel the face button last chose; only the face button changes it, and it
     * decides whether the next press opens or closes the emoji panel.
     */
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_FACE_INPUT = 1;

    private int mCurrentState = STATE_SOFT_INPUT;
    private Activity mActivity;

    /**
     * "1" sends a plain message and "2" an @-mention message; setAtPeopleInputData switches to "2"
     * and a completed send sets it back to "1".
     */
    private String type = "1";
    /**
     * Read only in initView, so setAtMsg must be called before the view is created for the text to
     * appear.
     */
    private String atMsg;

    /** The system makes the input again with its room, without the room's activity: it closes. */
    public MsgInputDialogFragment() {
        this(null, null);
    }

    /**
     * Casting a non-Activity context throws ClassCastException here; a null context leaves
     * mActivity null, and onCreate then closes the dialog.
     */
    public MsgInputDialogFragment(Context mActivity, RoomCallBack callback) {
        this.mActivity = (Activity) mActivity;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_input_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogGift);
        if (mActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initView(View v) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning false lets the EditText keep its default handling of the action after sendMsg
        // has run.
        msg_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg();
                }
                return false;
            }
        });
        // Any touch on the field raises the keyboard; returning false leaves the touch to the
        // EditText so the caret still moves.
        msg_ed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showSoftInput();
                return false;
            }
        });
        // The keyboard request waits 200 ms so the dialog window has time to appear first.
        msg_ed.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(msg_ed);
            }
        }, 200);
        // Puts the caret after the prefilled text, e.g. a 6-character atMsg leaves the caret at 6.
        if (!TextUtils.isEmpty(atMsg)) {
            msg_ed.setText(atMsg);
            msg_ed.setSelection(atMsg.length());
        }
    }

    /**
     * Adds the user as a mention in the field and marks the next send as type "2"; msg_ed is used
     * directly, so the views must already be bound.
     */
    public void setAtPeopleInputData(AtUserBean userBean) {
        type = "2";
        Log.d("dds", "spannableString==1");
        msg_ed.addSpan(userBean);
    }

    public void setAtMsg(String text) {
        atMsg = text;
    }

    @OnClick({R.id.face_btn, R.id.msg_send})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.face_btn:
                // Pressing the face button while the emoji panel is open only hides the panel; it
                // does not bring the keyboard back.
                if (mCurrentState == STATE_FACE_INPUT) {
                    mCurrentState = STATE_SOFT_INPUT;
                    mInputMoreView.setVisibility(View.GONE);
                } else {
                    mCurrentState = STATE_FACE_INPUT;
                    showFaceViewGroup();
                }
                break;
            case R.id.msg_send:
                sendMsg();
                break;
        }
    }


    /**
     * Each check returns early and leaves the text in the field: missing room info sends nothing
     * silently, while getIs_kick_out_b() being true, empty text or text failing dirtyWordFilter
     * shows a toast.
     */
    private void sendMsg() {
        if (LiveInformation.getInstance().getRoomInfo() == null) {
            return;
        }
        if (LiveInformation.getInstance().getRoomInfo().getUser().getIs_kick_out_b()) {
            ToastUtils.showShort(getString(R.string.you_cant_speak));
            return;
        }
        String sendText = msg_ed.getText().toString();
        if (TextUtils.isEmpty(sendText)) {
            ToastUtils.showShort(getString(R.string.say_something));
            return;
        }
        // A false result from dirtyWordFilter rejects the text; the toast message gets a "!"
        // appended.
        if (!CommonUtils.dirtyWordFilter(sendText)) {//脏话
            ToastUtils.showShort(getString(R.string.im_send_msg_have_sex) + "!");
            return;
        }
        // With type "2" the comma-joined nicknames and uids go along with the text, e.g. "Ann,Cy"
        // and "7,9".
        if ("1".equals(type)) {
            callback.onRoomCallbackSendMsg(sendText);
        } else if ("2".equals(type)) {
            callback.onRoomCallbackSendAtMsg(sendText, getAtNickName(), getAtUid());
        }

        // Clearing the text and resetting type before dismissing means a reused instance starts
        // empty and sends plain messages.
        msg_ed.setText("");
        type = "1";
        hideSoftInput();
        dismiss();
    }

    /**
     * Focus is requested first because the input method only attaches to a focused view.
     */
    private void showSoftInput() {
        msg_ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(msg_ed, 0);
    }

    /**
     * Hides the keyboard, drops focus from the field and hides the emoji panel in one call;
     * sendMsg and showFaceViewGroup both use it.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msg_ed.getWindowToken(), 0);
        msg_ed.clearFocus();
        mInputMoreView.setVisibility(View.GONE);
    }


    @SuppressLint("CommitTransaction")
    private void showFaceViewGroup() {
        if (mFaceFragment == null) {
            mFaceFragment = new FaceDialogFragment();
        }
        // Order matters: hideSoftInput clears focus and hides more_groups, so focus is taken back
        // for the caret and the panel is made visible only afterwards.
        hideSoftInput();
        msg_ed.requestFocus();
        mInputMoreView.setVisibility(View.VISIBLE);
        // The listener is set again on each opening and edits msg_ed at the caret from
        // getSelectionStart.
        mFaceFragment.setListener(new FaceDialogFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                int index = msg_ed.getSelectionStart();
                Editable editable = msg_ed.getText();
                // With the caret at the start there is nothing before it to delete.
                if (index <= 0) {
                    return;
                }
                boolean isFaceText = false;
                // A ']' before the caret may end an emoji code: the loop walks back to the nearest
                // '[' and deletes the whole bracketed run if FaceManager accepts it, otherwise
                // just one character. With "ab[x]" and the caret at 5, '[' is found at 2 and "[x]"
                // is checked; if accepted, delete(2, 5) removes three characters. With no '['
                // found, isFaceText stays false and one character goes.
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            CharSequence faceText = editable.subSequence(i, index);
                            if (FaceManager.isFaceChar(faceText.toString())) {
                                editable.delete(i, index);  //索引从0开始，第一个包含在内，第二个不包含在内
                                isFaceText = true;
                                break;
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (!isFaceText) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji faceName) {
                // Inserts the emoji's filter text at the caret, then passes the whole text to
                // FaceManager.handlerEmojiText to render it on msg_ed.
                int index = msg_ed.getSelectionStart();
                Editable editable = msg_ed.getText();
                editable.insert(index, faceName.getFilter());
                FaceManager.handlerEmojiText(msg_ed, editable.toString(), true);

            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }
        });
        // Each opening replaces the content of more_groups with the single mFaceFragment; the
        // child manager ties the panel to this dialog's lifecycle.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.more_groups, mFaceFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取@用户昵称拼接的数据
     */
    private String getAtNickName() {
        // Joins the nicknames of the mention entries with commas, skipping empty ones, e.g. "Ann",
        // "" and "Cy" give "Ann,Cy".
        StringBuilder builder = new StringBuilder();
        List<AtUserBean> list = msg_ed.getAtNameList();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getNickName())) {
                if (!first) {
                    builder.append(",");
                }
                builder.append(list.get(i).getNickName());
                first = false;
            }
        }
        return builder.toString();
    }

    /**
     * 获取@用户uid拼接的数据
     */
    private String getAtUid() {
        StringBuilder builder = new StringBuilder();
        List<AtUserBean> list = msg_ed.getAtNameList();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            // The nickname is tested here too, not the uid, so the same entries are skipped as in
            // getAtNickName and the uids line up with the names: "Ann"/7, ""/8 and "Cy"/9 give
            // "7,9".
            if (!TextUtils.isEmpty(list.get(i).getNickName())) {
                if (!first) {
                    builder.append(",");
                }
                builder.append(list.get(i).getUid());
                first = false;
            }
        }
        return builder.toString();
    }

}

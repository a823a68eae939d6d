/*
 * A bottom input sheet for sending a chat message into the room, with a toggle between the soft
 * keyboard and an emoji panel. mCurrentState records which input is active: the face button flips
 * it, and hideSoftInput resets it to keyboard mode. Sending checks the getIs_kick_out_b flag,
 * empty text and the dirty-word filter. It then hands the text to RoomCallBack and clears and
 * hides the sheet. The emoji panel inserts codes at the cursor, and its delete key removes a whole
 * recognised code at once.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.CommonUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.ui.BaseDialog;

public class MsgInputDialog extends BaseDialog {

    @BindView(R.id.more_groups)
    View mInputMoreView;
    @BindView(R.id.msg_ed)
    EditText msg_ed;
    private AppCompatActivity mActivity;

    /**
     * 0 means keyboard input and 1 means the emoji panel; mCurrentState starts in keyboard mode.
     */
    private static final int    STATE_SOFT_INPUT = 0;
    private              int    mCurrentState    = STATE_SOFT_INPUT;
    private static final int    STATE_FACE_INPUT = 1;

    public MsgInputDialog(Context context, RoomCallBack callback) {
        super(context);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. The
        // activity supplies the input method service and the support fragment manager.
        mActivity = (AppCompatActivity) context;
        this.callback = callback;
    }

    private FaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;
    private RoomCallBack callback;

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();
        setCancel(true);
        // A tap outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);
        msg_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action sends. Returning false leaves the editor's default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEND){
                    sendMsg();
                }
                return false;
            }
        });

        msg_ed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                showSoftInput();
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        setWith(1.0f);
        msg_ed.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(msg_ed);
            }
        }, 200);
    }

    @Override
    public int setRes() {
        return R.layout.msg_input_dialog;
    }

    public void setAtMsg(String atMsg) {
        msg_ed.setText(atMsg);
        // atMsg must not be null. The cursor is placed at its end so that typing continues after
        // it.
        msg_ed.setSelection(atMsg.length());
    }

    @OnClick({R.id.face_btn,R.id.msg_send})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msg_send:
                sendMsg();
                break;
            case R.id.face_btn:
                {
                    // The face button toggles. In emoji mode it only hides the panel and does not
                    // raise the keyboard; otherwise showFaceViewGroup opens the panel.
                    if (mCurrentState == STATE_FACE_INPUT)
                    {
                        mCurrentState = STATE_SOFT_INPUT;
                        mInputMoreView.setVisibility(View.GONE);
                    }
                    else
                        {
                        mCurrentState = STATE_FACE_INPUT;
                        showFaceViewGroup();
                    }
                    break;
                }
        }
    }

    private void sendMsg() {
        // Assumes the room info and its user are loaded. A true flag blocks sending with a toast
        // and keeps the typed text.
        if(LiveInformation.getInstance().getRoomInfo().getUser().getIs_kick_out_b()){
            ToastUtils.showShort(getStringStr(R.string.you_cant_speak));
            return;
        }
        String msg = msg_ed.getText().toString();
        // Only empty text is rejected here; whitespace-only text goes on to the filter.
        if(TextUtils.isEmpty(msg)){
            ToastUtils.showShort(getStringStr(R.string.say_something));
            return;
        }
        // A true result lets the text through to the callback. A false result shows a warning and
        // keeps the text for editing.
        if(CommonUtils.dirtyWordFilter(msg)){
            callback.onRoomCallbackSendMsg(msg);
            // The text is cleared only after the callback has received it. hideSoftInput then also
            // collapses the emoji panel and resets to keyboard mode.
            msg_ed.setText("");
            hide();
            hideSoftInput();
        }else {
            ToastUtils.showShort(getStringStr(R.string.im_send_msg_have_sex) + "!");
        }

    }


    private void showSoftInput() {
        msg_ed.requestFocus();
         InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(msg_ed, 0);
    }

    /**
     * Public, so the owner can close the keyboard. Besides hiding it, this hides the emoji panel,
     * clears focus and sets keyboard mode.
     */
    public void hideSoftInput() {
         InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msg_ed.getWindowToken(), 0);
        msg_ed.clearFocus();
        mInputMoreView.setVisibility(View.GONE);
        mCurrentState = STATE_SOFT_INPUT;
    }

    private void showFaceViewGroup() {
        if (mFragmentManager == null){
            mFragmentManager = mActivity.getSupportFragmentManager();
        }

        // The FaceFragment is created on the first open and reused; its listener is replaced each
        // time the panel opens.
        if (mFaceFragment == null)
            mFaceFragment = new FaceFragment();

        // hideSoftInput resets the state and hides the panel, so face mode and panel visibility
        // must be set again after it.
        hideSoftInput();
        mCurrentState = STATE_FACE_INPUT;
        msg_ed.requestFocus();
        mInputMoreView.setVisibility(View.VISIBLE);
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // The code is inserted at the selection start, so a selected range is not
                // replaced. The whole text is then passed to FaceManager.handlerEmojiText.
                int curPos = msg_ed.getSelectionStart();
                Editable editable = msg_ed.getText();
                editable.insert(curPos, emoji.getFilter());
                FaceManager.handlerEmojiText(msg_ed, editable.toString(), true);
            }

            //删除表情
            @Override
            public void onEmojiDelete() {
                int curPos = msg_ed.getSelectionStart();
                Editable editable = msg_ed.getText();
                // With the cursor at the start of the field, there is nothing to delete.
                if (curPos <= 0) {
                    return;
                }
                boolean isDeleteEmoji = false;

                // A trailing ']' may close an emoji code such as "[name]"; remove it whole
                if (editable.charAt(curPos - 1) == ']') {
                    // Scans left from just before the ']' to the nearest '['. For example, with
                    // "hi[smile]" and the cursor at 9, a '[' is found at 2 and "[smile]" is
                    // checked.
                    for (int emojiIndex = curPos - 2; emojiIndex >= 0; emojiIndex--) {
                        if (editable.charAt(emojiIndex) == '[') {
                            String emojiStr = editable.subSequence(emojiIndex, curPos).toString();
                            if (FaceManager.isFaceChar(emojiStr)) {
                                editable.delete(emojiIndex, curPos);
                                isDeleteEmoji = true;
                            }
                            // The scan stops at the first '[' even when the candidate is not a
                            // known code; in that case only one character is removed.
                            break;
                        }
                    }
                }

                // Fallback is a single-character backspace. It also covers a ']' with no '['
                // before it.
                if (!isDeleteEmoji) {
                    editable.delete(curPos - 1, curPos);
                }
            }
        });
    }
}

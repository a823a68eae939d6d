/*
 * Collects a room password through an EditText, shown as six dot views, and checks it when OK is
 * tapped. If the expected password is empty, the entered text goes to the listener's onSetPass
 * together with the dialog. Otherwise a match hides the dialog and calls onInputPassSuccess, and a
 * mismatch shows a toast. Each text change rebuilds the pass array and recolors the dots and the
 * OK button.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

public class RoomPassInputDialog extends BaseDialog {
    @BindView(R.id.ed)
    EditText ed;
    @BindView(R.id.ok)
    View ok;
    @BindViews({R.id.input_1, R.id.input_2, R.id.input_3, R.id.input_4, R.id.input_5, R.id.input_6})
    TextView[] views;
    /**
     * One slot per dot view: a non-empty slot paints its dot pink, and an empty one paints it
     * gray.
     */
    private String[] pass = new String[6];
    private String truePass;
    private Listner listner;

    public RoomPassInputDialog(Context context, String truePass, Listner listner) {
        super(context);
        this.truePass = truePass;
        this.listner = listner;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        // Reset here, so every slot is null and all dots start gray each time init runs.
        pass = new String[6];
        for (int i = 0; i < pass.length; i++) {
            if (TextUtils.isEmpty(pass[i])) {
                views[i].setBackgroundResource(R.drawable.shape_circle_graytran);
            } else {
                views[i].setBackgroundResource(R.drawable.shape_circle_pinktran);
            }
        }

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edText = s.toString();
                // Rebuilt on each change so deleted characters leave their slots empty. For
                // example, text of length 3 fills slots 0 to 2 and leaves slots 3 to 5 null.
                pass = new String[6];
                for (int i = 0; i < edText.length(); i++) {
                    // Each filled slot holds the whole text. Only whether a slot is empty matters
                    // to the colors below.
                    pass[i] = edText;
                }


                boolean isNull = true;

                // After this loop, isNull holds the state of the last slot only. So OK switches to
                // the finished look once the sixth slot is filled.
                for (int i = 0; i < pass.length; i++) {
                    isNull = TextUtils.isEmpty(pass[i]);
                    if (isNull) {
                        views[i].setBackgroundResource(R.drawable.shape_circle_graytran);
                    } else {
                        views[i].setBackgroundResource(R.drawable.shape_circle_pinktran);
                    }
                }

                if (!isNull){
                    ok.setBackgroundResource(R.drawable.room_pass_finishinput_drawable);
                }else {
                    ok.setBackgroundResource(R.drawable.room_pass_uninput_drawable);
                }
            }
        });
    }


    @OnClick(R.id.ok)
    public void onOK() {
        // An empty expected password sends the entered text to onSetPass instead of checking it.
        if (TextUtils.isEmpty(truePass)) {
            listner.onSetPass(ed.getText().toString(), this);
            return;
        }


        // Exact, case-sensitive match against the expected password.
        if (ed.getText().toString().equals(truePass)) {
            hide();
            // The listener may be null on this path. Success then only hides the dialog.
            if (listner != null) {
                listner.onInputPassSuccess();
            }
        }else {
            ToastUtils.showShort("密码错误~");
        }
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }

    @Override
    public int setRes() {
        return R.layout.room_pass_input;
    }

    /**
     * Callbacks for the two OK outcomes: a correct entry, or a new password when none was
     * expected.
     */
    public static interface Listner {
        void onInputPassSuccess();

        void onSetPass(String pass, RoomPassInputDialog dialog);
    }
}

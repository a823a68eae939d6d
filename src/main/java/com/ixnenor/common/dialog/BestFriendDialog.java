/*
 * Shows a white card with rounded corners, 80% of the screen wide and without the base margin. Its
 * message is built from type, and it wires three buttons. Every tap closes the dialog first. The
 * confirm and "more" buttons then reach the listener; the close icon only closes.
 */
package com.ixnenor.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.common.R;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;

/**
 * Tells how to see what only a user's best friends (挚友) may see: chat with the user to raise the
 * friendship level. "去私聊" calls onConfimClickListener, "了解挚友" onReacMoreClickListener.
 */
public class BestFriendDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * What is locked: 1 the profile, 2 the videos and skills, 3 the posts.
     */
    private final int type;
    /**
     * Optional; when it is null, every button just closes the dialog.
     */
    private SelectItemListener selectItemListener;

    public BestFriendDialog(Context context, int type) {
        super(context);
        this.type = type;
        setContentView(R.layout.dialog_common_best_friend_layout);
        // The card's background is white with a 10dp radius on all corners, painted onto the
        // inflated content view.
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(10)));
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        // Removes the base class's 20dp side margin, so the width set above is the card's real
        // width.
        paddings(0);
        ((TextView) findViewById(R.id.best_friend_dialog_content_tv)).setText(getContent());
        findViewById(R.id.best_friend_dialog_more_tv).setOnClickListener(this);
        findViewById(R.id.best_friend_dialog_confirm_tv).setOnClickListener(this);
        findViewById(R.id.best_friend_dialog_close_iv).setOnClickListener(this);
    }

    /**
     * Any type other than 1 to 3 falls back to the generic word; for example, type 2 puts "作品"
     * into the sentence.
     */
    private String getContent() {
        String what;
        switch (type) {
            case 1:
                what = "全部资料";
                break;
            case 2:
                what = "作品";
                break;
            case 3:
                what = "动态";
                break;
            default:
                what = "内容";
                break;
        }
        return "TA设置了仅挚友可查看" + what + "。和TA私聊互动、互送礼物可以提升挚友等级，达到TA要求的等级后即可查看。";
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public void onClick(View v) {
        // Closes on every tap, so the close icon needs no branch of its own. Without a listener
        // nothing else happens.
        dismiss();
        if (selectItemListener == null) return;
        if (v.getId() == R.id.best_friend_dialog_confirm_tv) {
            selectItemListener.onConfimClickListener();
        } else if (v.getId() == R.id.best_friend_dialog_more_tv) {
            selectItemListener.onReacMoreClickListener();
        }
    }

    public interface SelectItemListener {
        void onConfimClickListener();

        void onReacMoreClickListener();
    }
}

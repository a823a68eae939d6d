/*
 * Inflates the share sheet layout, wires all nine buttons to one click handler and decides in the
 * constructor which user actions are visible. Visibility depends on whether there is a target
 * user, whether that user is the logged-in one (the SaveData id) and whether a video id was given.
 * setShowItem then trims the platform buttons. onClick turns each button into one callback method,
 * and for report it also starts ReportUserActivity itself.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.http.okhttp.base.SaveData;
import com.ixnenor.common.base.TargetUserData;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.ReportUserActivity;

/**
 * The content of the share sheet: the share platforms, and for a shared user (or their video)
 * block (when the user data offers it), report and, for one's own video, delete; then cancel.
 * Every choice goes to the callback.
 */
public class CuckooShareDialogView extends LinearLayout implements View.OnClickListener {

    private final TargetUserData toUserData;
    private final String videoId;
    private CuckooShareDialogViewCallback callback;

    /**
     * With no target user and no video, the whole action row is hidden and only the platforms and
     * cancel remain.
     */
    public CuckooShareDialogView(Context context) {
        this(context, null, null);
    }

    public CuckooShareDialogView(Context context, TargetUserData toUserData, String videoId) {
        super(context);
        this.toUserData = toUserData;
        this.videoId = videoId;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cuckoo_share_dialog, this, true);
        // Every button gets the listener, including those hidden below, so showing one later needs
        // no extra wiring.
        int[] ids = {R.id.share_wechat_tv, R.id.share_pyq_tv, R.id.share_qq_tv, R.id.share_qzone_tv,
                R.id.share_weibo_tv, R.id.share_black_tv, R.id.share_report_tv, R.id.share_delete_video_tv,
                R.id.share_close_tv};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // TextUtils.equals treats two nulls as equal, so a target id and a saved id that are both
        // null also count as one's own.
        boolean isMine = toUserData != null && TextUtils.equals(toUserData.getId(), SaveData.getInstance().getId());
        findViewById(R.id.share_operate_ll).setVisibility(toUserData == null ? GONE : VISIBLE);
        // Worked cases: another user with a block button gets block and report; another user
        // without it gets report only; one's own entry with a non-empty videoId gets delete only,
        // and with an empty one none of the three.
        findViewById(R.id.share_black_tv).setVisibility(toUserData != null && toUserData.isHaveBlackBtn() && !isMine ? VISIBLE : GONE);
        findViewById(R.id.share_report_tv).setVisibility(toUserData != null && !isMine ? VISIBLE : GONE);
        findViewById(R.id.share_delete_video_tv).setVisibility(isMine && !TextUtils.isEmpty(videoId) ? VISIBLE : GONE);
    }

    public void setCallback(CuckooShareDialogViewCallback callback) {
        this.callback = callback;
    }

    /** Which platform groups are offered: WeChat (friends and Moments), QQ (friends and QZone), Weibo. */
    public void setShowItem(boolean showWeChat, boolean showQQ, boolean showWeibo) {
        findViewById(R.id.share_wechat_tv).setVisibility(showWeChat ? VISIBLE : GONE);
        findViewById(R.id.share_pyq_tv).setVisibility(showWeChat ? VISIBLE : GONE);
        findViewById(R.id.share_qq_tv).setVisibility(showQQ ? VISIBLE : GONE);
        findViewById(R.id.share_qzone_tv).setVisibility(showQQ ? VISIBLE : GONE);
        findViewById(R.id.share_weibo_tv).setVisibility(showWeibo ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Without a callback every tap is ignored, report included, so setCallback must be called
        // before the sheet does anything.
        if (callback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.share_wechat_tv) {
            callback.onClickWeChat();
        } else if (id == R.id.share_pyq_tv) {
            callback.onClickPyq();
        } else if (id == R.id.share_qq_tv) {
            callback.onClickQQ();
        } else if (id == R.id.share_qzone_tv) {
            callback.onClickQzoom();
        } else if (id == R.id.share_weibo_tv) {
            callback.onClickWeibo();
        } else if (id == R.id.share_black_tv) {
            callback.onClickBlack();
        } else if (id == R.id.share_report_tv) {
            // Report opens the report screen with the target's id here, and only then tells the
            // callback.
            Intent intent = new Intent(getContext(), ReportUserActivity.class);
            intent.putExtra(ReportUserActivity.REPORT_USER_ID, toUserData.getId());
            getContext().startActivity(intent);
            callback.onReport();
        } else if (id == R.id.share_delete_video_tv) {
            callback.onDeleteVideo();
        } else if (id == R.id.share_close_tv) {
            callback.onClose();
        }
    }

    /**
     * One method per button; onReport fires after the report screen has been started.
     */
    public interface CuckooShareDialogViewCallback {
        void onClickWeChat();

        void onClickPyq();

        void onClickWeibo();

        void onClickQQ();

        void onClickQzoom();

        void onClose();

        void onClickBlack();

        void onReport();

        void onDeleteVideo();
    }
}

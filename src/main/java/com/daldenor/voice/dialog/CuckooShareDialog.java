/*
 * Bottom sheet that shares a link and an image to WeChat, WeChat Moments, Weibo, QQ or QZone, and
 * also offers blacklist, report and delete-video actions. Each constructor stores its arguments
 * and only then calls init, which picks the view variant from toUserData, shows it and registers
 * this dialog as the view's callback. A platform click hands shareUrl and img to Utils.showShare.
 * A completed share is then reported to the server through setShareInfo, with a type code that
 * depends on the platform. Blacklist and delete clicks close the dialog and forward to an optional
 * ClickBlackListener.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.util.Log;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.dialog.BGDialogBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.CuckooShareDialogView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分享
 */
public class CuckooShareDialog extends BGDialogBase implements CuckooShareDialogView.CuckooShareDialogViewCallback {
    private TargetUserData toUserData;
    private CuckooShareDialogView view;
    private String shareUrl;
    private Context context;
    /**
     * Defaults to the system image from the cached init config, read when the dialog is created;
     * setImg replaces it before a share.
     */
    private String img = ConfigModel.getInitData().getSystem_log();
    private ClickBlackListener clickBlackListener;
    private String videoId;
    /**
     * When false, which only the four-argument constructor can set, init skips showBottom.
     */
    private boolean isShow = true;

    public CuckooShareDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    public CuckooShareDialog(Context context, TargetUserData toUserData, String videoId) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.toUserData = toUserData;
        this.videoId = videoId;
        init();
    }

    public CuckooShareDialog(Context context, TargetUserData toUserData, String videoId, boolean isShow) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.toUserData = toUserData;
        this.videoId = videoId;
        this.isShow = isShow;
        init();
    }

    /**
     * Needs toUserData, videoId and isShow already assigned, which is why every constructor sets
     * them before calling init. Without a target user the plain view is built; otherwise the view
     * receives the user and videoId.
     */
    private void init() {
        if (toUserData == null) {
            view = new CuckooShareDialogView(getContext());
        } else {
            view = new CuckooShareDialogView(getContext(), toUserData, videoId);
        }

        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        if (isShow)
            showBottom();
        padding(0, 0, 0, 0);
        initView();
    }

    private void initView() {
        view.setCallback(this);
        view.setShowItem(true, true, true);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void onClickWeChat() {
        // shareUrl is passed as it stands, so callers set it through setShareUrl before the user
        // picks a platform.
        Utils.showShare(context, Wechat.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickPyq() {
        // Moments uses its own listener so that a completed share is reported with type "1" rather
        // than "2".
        Utils.showShare(context, WechatMoments.NAME, shareUrl, img, weCharCirecallback);
    }

    @Override
    public void onClickWeibo() {
        Utils.showShare(context, SinaWeibo.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickQQ() {
        Utils.showShare(context, QQ.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickQzoom() {
        Utils.showShare(context, QZone.NAME, shareUrl, img, callback);
    }


    /**
     * Shared by the WeChat, Weibo, QQ and QZone shares; only a completed share is reported, with
     * type "2", while errors and cancels are ignored.
     */
    PlatformActionListener callback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            setShareInfo("2");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    PlatformActionListener weCharCirecallback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            setShareInfo("1");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    /**
     * Reports a completed share to the server; the response body is not read, and only an empty
     * log line is written on success.
     */
    public void setShareInfo(String type) {
        Api.setShareInfo(type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("setShareInfo", "");
            }
        });
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onClickBlack() {
        // Dismisses before notifying, so the listener runs with the sheet already closed.
        dismiss();
        if (clickBlackListener != null) {
            clickBlackListener.onClickBlackListener();
        }
    }

    @Override
    public void onReport() {
        dismiss();
    }


    @Override
    public void onDeleteVideo() {
        // This is the videoId passed at construction, which is null when the single-argument
        // constructor was used.
        dismiss();
        if (clickBlackListener != null) {
            clickBlackListener.onDeleteVideoListener(videoId);
        }
    }

    public void setClickBlackListener(ClickBlackListener clickBlackListener) {
        this.clickBlackListener = clickBlackListener;
    }

    /**
     * Implemented by the owner to react to the blacklist and delete actions; both callbacks fire
     * after the dialog is dismissed.
     */
    public interface ClickBlackListener {
        void onClickBlackListener();

        void onDeleteVideoListener(String videoId);
    }


}

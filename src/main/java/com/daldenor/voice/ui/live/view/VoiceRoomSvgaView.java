/*
 * Plays queued SVGA animations for gifts and room entries one at a time, with a caption under
 * each. Callers append messages with addSvgAGift or addSvgAGiftMsg. startSvgAHandel starts a timed
 * task whose onRunTask hands the head of list to loadSvgAAnimation, which parses the file from its
 * URL and plays it once. The head stays in list while it loads and plays, and nowGiftCount stays
 * 1, so later ticks do nothing. A finished play, a parse error, an exception or an unsupported
 * message type removes the head, resets nowGiftCount to 0 and hides the view, so a later tick can
 * start the next item.
 */
package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.common.task.BGTimedTaskManage;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物自定义view
 */

public class VoiceRoomSvgaView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable {

    private SVGAImageView mSvgAImageView;

    /**
     * Pending messages in arrival order. Index 0 is the item that is playing or about to play, and
     * it is removed only once that item ends or fails.
     */
    private final List<CustomMsg> list = new ArrayList<>();

    private BGTimedTaskManage bgTimedTaskManage;

    private TextView mTvContent;

    /**
     * Busy flag. It is 1 from the start of a load until the item ends and 0 otherwise, and
     * onRunTask starts nothing while it is 1.
     */
    private int nowGiftCount = 0;//当前 礼物个数

    private Context context;

    public VoiceRoomSvgaView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRoomSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceRoomSvgaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        bgTimedTaskManage = new BGTimedTaskManage();
        final View inflate = View.inflate(getContext(), R.layout.item_live_svga_animation, null);
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inflate);
        mSvgAImageView = inflate.findViewById(R.id.svgaview);
        // Plays each item once so that onFinished fires after a single run, and the image is
        // cleared after a stop or a detach.
        mSvgAImageView.setLoops(1);
        mSvgAImageView.setClearsAfterStop(true);
        mSvgAImageView.setClearsAfterDetached(true);
        mSvgAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Drops the item that just played and frees the queue for the next tick.
                if (list != null && list.size() > 0) {
                    list.remove(0);
                }
                nowGiftCount = 0;
                setVisibility(GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        mTvContent = inflate.findViewById(R.id.tv_content);
    }

    /**
     * Wraps an animation address in a CustomSendGiftMsg and appends it. An empty svgname adds
     * nothing, and text and key are set only when they are non-empty.
     */
    public void addSvgAGift(String svgname, String text, String key) {
        if (TextUtils.isEmpty(svgname))
            return;
        CustomSendGiftMsg msg = new CustomSendGiftMsg();
        msg.setSvga(svgname);
        if (!TextUtils.isEmpty(text)) {
            msg.setText(text);
        }
        if (!TextUtils.isEmpty(key)) {
            msg.setKey(key);
        }
        list.add(msg);
    }

    /**
     * Appends the message as it is, with no checks. loadSvgAAnimation later drops any message
     * whose type it cannot play.
     */
    public void addSvgAGiftMsg(CustomMsg customMsg) {
        list.add(customMsg);
    }


    private void loadSvgAAnimation(CustomMsg customMsg) {
        // Marks the view busy before parsing starts, because parsing finishes later through a
        // callback and the timer keeps ticking in the meantime.
        nowGiftCount = 1;
        setVisibility(VISIBLE);
        SVGAParser parser = new SVGAParser(getContext());
        resetDownloader(parser);
        String svgapath;
        // Picks the animation address by message type: the svga field for gift messages, or the
        // sender's car animation for a room entry.
        if (customMsg instanceof CustomSendGiftMsg) {
            svgapath = ((CustomSendGiftMsg) customMsg).getSvga();
        } else if (customMsg instanceof CustomJoinRoomMsg) {
            svgapath = customMsg.getSender().getCar_svga_url();
        } else if (customMsg instanceof NormalSendGiftMsg) {
            svgapath = ((NormalSendGiftMsg) customMsg).getSvga();
        } else {
            //防止其他情况svg文件导致线程异常
            list.remove(0);
            nowGiftCount = 0;
            setVisibility(GONE);
            return;
        }
        try {
            parser.parse(new URL(svgapath), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mSvgAImageView.setImageDrawable(drawable);
                    // The caption depends on the message type: gifts and room entries get coloured
                    // HTML, and NormalSendGiftMsg hides the caption.
                    mSvgAImageView.startAnimation();
                    mTvContent.setVisibility(VISIBLE);
                    if (customMsg instanceof CustomSendGiftMsg) {//礼物 svg 监听
                        // Builds bold HTML with the two nicknames and the linking strings in
                        // white, then the gift in yellow. For example, gift name Rose with count 3
                        // shows as Rose×3.
                        String content = "<b><font color=\"#FFFFFF\">" + customMsg.getSender().getUser_nickname()//发送者昵称
                                + getString(R.string.svga_give)
                                + ((CustomSendGiftMsg) customMsg).getTo_user().getUser_nickname()//接收者昵称
                                + getString(R.string.svga_send)
                                + "</font>" +
                                "<font color=\"#F1D21F\">" + ((CustomSendGiftMsg) customMsg).getGift_name() + "×" + ((CustomSendGiftMsg) customMsg).getGift_num() + "</font></b>";
                        mTvContent.setText(Html.fromHtml(content));
                    } else if (customMsg instanceof CustomJoinRoomMsg) {//入场 svg 监听
                        // Entry caption: the sender nickname and the drive string in white, the
                        // car name in quotes in yellow, then the in-room string in white.
                        String content = "<b><font color=\"#FFFFFF\">" + customMsg.getSender().getUser_nickname()//发送者昵称
                                + getString(R.string.svga_drive)
                                + "\"</font>" +
                                "<font color=\"#F1D21F\">" + customMsg.getSender().getCar_name() + "\"</font><font color=\"#FFFFFF\">" + getString(R.string.svga_in_live_room) + "</font></b>";
                        mTvContent.setText(Html.fromHtml(content));
                    } else if (customMsg instanceof NormalSendGiftMsg) {
                        mTvContent.setVisibility(GONE);
                    }
                }

                @Override
                public void onError() {
                    // A parse failure ends the item the same way as a finished play, so the queue
                    // does not stall on it.
                    if (list != null && list.size() > 0) {
                        list.remove(0);
                    }
                    nowGiftCount = 0;
                    setVisibility(GONE);
                }
            });
        } catch (Exception e) {
            // new URL throws on a null or malformed address. The item is then dropped and the view
            // hidden, as in onError.
            if (list != null && list.size() > 0) {
                list.remove(0);
            }
            nowGiftCount = 0;
            setVisibility(GONE);
        }
    }

    /**
     * Reads string resources through the context saved in init.
     */
    public final String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Gives each new parser its own SVGAParser.FileDownloader.
     */
    private void resetDownloader(SVGAParser parser) {
        parser.setFileDownloader(new SVGAParser.FileDownloader());
    }

    /**
     * Sets an interval of 1000 on the task manager and registers this view as its callback, so
     * queued items are picked up in onRunTask.
     */
    public void startSvgAHandel() {
        // 设置定时任务时间间隔及事件回调callback
        bgTimedTaskManage.setTime(1000);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }


    @Override
    public void onRunTask() {
        // When there is nothing to play, or an item is still loading or playing, this tick does
        // nothing and a later tick tries again.
        if (list.size() == 0) {
            return;
        }
        if (nowGiftCount == 1) {
            return;
        }
        // Passes the head without removing it; removal happens when that item ends.
        loadSvgAAnimation(list.get(0));
    }

    /**
     * Removes the inflated layout and stops the task. No method here adds the layout back.
     */
    public void stopSvgAHandel() {
        removeAllViews();
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
    }

}

/*
 * Shows a voice room's chat messages. notifyMsg binds the room's text message list to a
 * MsgRecycleNewAdapter and keeps the view on the newest message unless the user is browsing. A
 * touch listener clears the auto flag, and three seconds after the finger lifts it sets the flag
 * again, so auto-scroll resumes only after that quiet period. Name, avatar and mention taps from
 * the adapter arrive here and are forwarded to the NameClickListener from setNameClickListener,
 * which must be set before any such tap.
 */
package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.span.span.AtTouchableSpan;
import com.daldenor.voice.span.span.TouchableSpan;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.ui.live.service.VoiceRoomData;

import java.util.ArrayList;
import java.util.List;

public class MsgRecylerView extends RecyclerView implements BaseQuickAdapter.OnItemClickListener, TouchableSpan.OnSpanClickListener, BaseQuickAdapter.OnItemLongClickListener, AtTouchableSpan.OnSpanClickListener {

    private MsgRecycleNewAdapter adapter;
    /**
     * While true, notifyMsg scrolls to the last message. It is public, so callers can read it or
     * force it.
     */
    public boolean auto = true;

    public MsgRecylerView(Context context) {
        super(context);
        init();

    }

    public MsgRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public MsgRecylerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Every touch event, including moves, cancels the pending resume, so the 3000 ms wait
        // restarts from the latest lift. Returning false lets the RecyclerView still scroll.
        setOnTouchListener((v, event) -> {
            auto = false;
            if (runnable != null)
                removeCallbacks(runnable);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //手指抬起时开始倒计时，3秒内没有手动翻看，
                //就将标志设置为true。
                postDelayed(runnable = new Runnable() {
                    @Override
                    public void run() {

                        auto = true;

                    }
                }, 3000);
            }
            return false;
        });
    }

    private Runnable runnable;
    private List<CustomMsg> msgs = new ArrayList<>();

    public void notifyMsg(VoiceRoomData data, RoomCallBack callBack) {
        this.binder = data;
        this.callback = callBack;
        // List.equals compares element by element. An equal list with an existing adapter is only
        // redrawn; anything else rebuilds the layout manager and the adapter.
        if (msgs.equals(data.getTextMsgs()) && adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            msgs = data.getTextMsgs();
            // An empty room list is seeded in place with the configured system message and, if the
            // room has one, its announcement.
            if (msgs.size() == 0) {
                msgs.add(LiveRoomEvent.buildSystemMessage(ConfigModel.getInitData().getSystem_message()));
                if (!TextUtils.isEmpty(data.getRoomInfo().getVoice().getAnnouncement())) {
                    msgs.add(LiveRoomEvent.buildRoomMessage(data.getRoomInfo().getVoice().getAnnouncement()));
                }
            }

            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new MsgRecycleNewAdapter(getContext(), data.getTextMsgs());
            setAdapter(adapter);
            adapter.setNameClickListener(this);
            adapter.setAtNameClickListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
        }
        if (auto) {
            toBottom();
        }
    }

    private VoiceRoomData binder;
    private RoomCallBack callback;

    public void toBottom() {
        // Reads binder, so notifyMsg must have run first.
        scrollToPosition(binder.getTextMsgs().size() - 1);
    }

    public static final String TAG = MsgRecylerView.class.getName();

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // System and gift messages are skipped before the sender ids are read.
        if (msgs.get(position).getType() != LiveRoomEvent.SYS_MSG && msgs.get(position).getType() != LiveRoomEvent.SEND_GIF) {
            // Logs the sender's user_id and id joined by "==".
            LogUtils.iTag(TAG, msgs.get(position).getSender().getUser_id() + "=="
                    + msgs.get(position).getSender().getId());
        }
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
        view.getId();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private NameClickListener nameClickListener;

    public void setNameClickListener(NameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    @Override
    public void onSpanLongClick(String uid, String nickname) {
        nameClickListener.onNameLongClickListener(uid, nickname);
    }

    @Override
    public void onSpanClick(String uid, String nickname) {
        // Forwards only the uid; the nickname is dropped.
        nameClickListener.onSendNameClickListener(uid);
    }

    @Override
    public void onAtSpanClick(String nickname) {
        // Mention taps supply only a nickname, which is passed where a uid is expected.
        nameClickListener.onSendNameClickListener(nickname);
    }

    public interface NameClickListener {
        void onNameLongClickListener(String uid, String nickname);

        void onSendNameClickListener(String uid);
    }
}

package com.daldenor.voice.ui.live.micview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.ui.live.center.LiveRoomCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's seats below the host seat(s), four to a row, one MicChildView each. Seat i of the
 * list is numbered i + 1; clicks on a seat's avatar and charm value go to the ParentMicListener
 * with the seat's list index.
 */
public class MicParentView extends LinearLayout {

    private static final int COLUMNS = 4;

    private final List<MicChildView> childViews = new ArrayList<>();
    private ParentMicListener parentMicListener;

    public MicParentView(Context context) {
        this(context, null);
    }

    public MicParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds one seat view per entry and fills them. */
    public void setWheatData(List<WheatTypeBean> list) {
        relaseView();
        removeAllViews();
        childViews.clear();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int index = i;
            MicChildView child = new MicChildView(getContext());
            child.setChilcMicListener(new MicChildView.ChilcMicListener() {
                @Override
                public void onImgClickListener(MicWheatBean wheatInfoBean) {
                    if (parentMicListener != null) {
                        parentMicListener.onImgClickListener(index, wheatInfoBean);
                    }
                }

                @Override
                public void onGiftClickListener() {
                    if (parentMicListener != null) {
                        parentMicListener.onGiftClickListener(index);
                    }
                }
            });
            row.addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            childViews.add(child);
            child.setData(list.get(i), 0, i + 1);
        }
    }

    /** Refills every seat (occupant, mic state, charm). */
    public void refreshView(List<WheatTypeBean> list) {
        if (list.size() != childViews.size()) {
            setWheatData(list);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            childViews.get(i).setData(list.get(i));
        }
    }

    /** Refreshes the charm values only. */
    public void refreshGift(List<WheatTypeBean> list) {
        for (int i = 0; i < list.size() && i < childViews.size(); i++) {
            childViews.get(i).refreshTicket(list.get(i));
        }
    }

    /**
     * Seat i: isVoice shows its speaking frame (the occupant talks), otherwise the seat is refilled
     * from the bean.
     */
    public void refreshViewForI(int i, WheatTypeBean bean, boolean isVoice) {
        if (i < 0 || i >= childViews.size() || bean == null) {
            return;
        }
        if (isVoice) {
            if (bean.getEvenWheatBean() != null) {
                childViews.get(i).showVoiceFrame(bean.getEvenWheatBean());
            }
        } else {
            childViews.get(i).setData(bean);
        }
    }

    /** Shows an emoji over seat i. */
    public void showEmojyData(int i, LiveRoomCenterView.EMOJ emoj) {
        if (i >= 0 && i < childViews.size()) {
            childViews.get(i).showEmoji(emoj);
        }
    }

    public void setParentMicListener(ParentMicListener parentMicListener) {
        this.parentMicListener = parentMicListener;
    }

    /** Releases the seat views (the room is closing). */
    public void relaseView() {
        for (MicChildView child : childViews) {
            child.relaseView();
        }
    }

    public interface ParentMicListener {
        void onImgClickListener(int i, MicWheatBean every);

        void onGiftClickListener(int i);
    }
}

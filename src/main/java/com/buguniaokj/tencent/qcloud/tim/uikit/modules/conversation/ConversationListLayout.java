package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation list view: one row per conversation with avatar, title, last message, time
 * and unread count. Tapping opens, long-pressing shows a row's delete button.
 */
public class ConversationListLayout extends RecyclerView {

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    private int mItemAvatarRadius;
    private int mTopTextSize = 16;
    private int mBottomTextSize = 13;
    private int mDateTextSize = 12;
    private boolean mUnreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    /** Rounded avatars with this corner radius in pixels (0: round). */
    public void setItemAvatarRadius(int radius) {
        mItemAvatarRadius = radius;
        refresh();
    }

    public void setItemTopTextSize(int sp) {
        mTopTextSize = sp;
        refresh();
    }

    public void setItemBottomTextSize(int sp) {
        mBottomTextSize = sp;
        refresh();
    }

    public void setItemDateTextSize(int sp) {
        mDateTextSize = sp;
        refresh();
    }

    /** true hides the unread counts. */
    public void disableItemUnreadDot(boolean disable) {
        mUnreadDotDisabled = disable;
        refresh();
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    OnDeleteClickListener getOnDeleteClickListener() {
        return mOnDeleteClickListener;
    }

    int getItemAvatarRadius() {
        return mItemAvatarRadius;
    }

    int getTopTextSize() {
        return mTopTextSize;
    }

    int getBottomTextSize() {
        return mBottomTextSize;
    }

    int getDateTextSize() {
        return mDateTextSize;
    }

    boolean isUnreadDotDisabled() {
        return mUnreadDotDisabled;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversation);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversation);
    }

    public interface OnDeleteClickListener {
        void OnItemDeleteClick(int position, ConversationInfo conversation);
    }
}

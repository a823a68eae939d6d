package com.buguniaokj.tencent.qcloud.tim.uikit.component.action;

/**
 * A pop-up menu entry was chosen.
 *
 * @see PopMenuAction
 */
public interface PopActionClickListener {

    /**
     * @param position the position of the item the menu was opened for
     * @param data     that item
     */
    void onActionClick(int position, Object data);
}

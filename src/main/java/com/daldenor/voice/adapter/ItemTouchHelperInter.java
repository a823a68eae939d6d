package com.daldenor.voice.adapter;

/**
 * 适配器的拖动交换顺序
 */

public interface ItemTouchHelperInter {

    /**
     * Item拖拽移动的时候调用
     *
     * @param fromPosition 老的位置
     * @param toPosition   新的位置
     */
    void onItemChange(int fromPosition, int toPosition);

    /**
     * Item滑动删除
     *
     * @param position 被删除的位置
     */
    void onItemDelete(int position);
}

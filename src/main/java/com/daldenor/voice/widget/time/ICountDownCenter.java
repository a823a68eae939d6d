/*
 * Declares a countdown hub that holds Observer entries, binds to a RecyclerView, starts and stops
 * a countdown and asks the list adapter to refresh.
 */
package com.daldenor.voice.widget.time;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

public interface ICountDownCenter {

    // 绑定 recyclerview Adapter
    void bindRecyclerView(RecyclerView recyclerView);

    // 开启倒计时
    void startCountdown();

    // 关闭倒计时
    void stopCountdown();

    // 防止重复添加
    boolean containHolder(Observer o);

    // 刷新列表
    void notifyAdapter();


    void deleteObservers();

    void addObserver(Observer o);
}

package com.daldenor.voice.widget.time;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Observable;
import java.util.Observer;

/**
 * The clock of a list of countdowns. Each row's holder observes it; once a tick (the interval, in
 * ms) it tells the holders the range of rows now on screen (PostionFL) so the visible ones redraw
 * their remaining time. With notifyAll the whole list is redrawn on each tick instead.
 */
public class Center extends Observable implements ICountDownCenter {

    private final long interval;
    private final boolean notifyAll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private boolean isCounting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isCounting) {
                return;
            }
            if (notifyAll) {
                notifyAdapter();
            } else {
                notifyVisible();
            }
            handler.postDelayed(this, interval);
        }
    };

    public Center(long interval, boolean notifyAll) {
        this.interval = interval;
        this.notifyAll = notifyAll;
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void startCountdown() {
        if (isCounting) {
            return;
        }
        isCounting = true;
        handler.postDelayed(tick, interval);
    }

    @Override
    public void stopCountdown() {
        isCounting = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public boolean containHolder(Observer o) {
        // Observable keeps its observers private: adding again is a no-op for one already there.
        int before = countObservers();
        super.addObserver(o);
        if (countObservers() == before) {
            return true;
        }
        deleteObserver(o);
        return false;
    }

    @Override
    public void notifyAdapter() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public synchronized void deleteObservers() {
        stopCountdown();
        super.deleteObservers();
    }

    private void notifyVisible() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();
        if (first < 0 || last < 0) {
            return;
        }
        setChanged();
        notifyObservers(new PostionFL(first, last));
    }

    /** The range of rows on screen, both ends included. */
    public static class PostionFL {
        public int frist;
        public int last;

        public PostionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }
}

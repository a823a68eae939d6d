/*
 * Wraps a DiffuseView ripple and shows it for two seconds each time bind is called, then hides it;
 * calls that arrive while a ripple is showing are dropped.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldenor.voice.R;

public class RoomApertureView extends RelativeLayout {
    private boolean isRunning;
    private DiffuseView diffuseView;

    public RoomApertureView(Context context) {
        super(context);
        init(context);
    }

    public RoomApertureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomApertureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        View view = inflate(context, R.layout.vlive_mic_speak_layout, null);
        diffuseView = view.findViewById(R.id.diffuseView);
        addView(view);
    }
    public void setMaxWidth(int width){
        diffuseView.setMaxWidth(width);
    }

    public void bind(int position) {
        // A position of -1 skips the ripple.
        if (position == -1) {
            return;
        }
        //正在展示光圈  不重复处理
        if (isRunning) {
            return;
        }
        Log.d("MicParentView", "展示光圈==" + diffuseView.getVisibility());
        diffuseView.setVisibility(View.VISIBLE);
        diffuseView.start();
        isRunning = true;
        // The Handler binds to the calling thread's Looper, so bind must run on a thread that has
        // one, such as the main thread. After 2000 ms the ripple stops and hides, and isRunning
        // clears so the next bind can start it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                diffuseView.stop();
                diffuseView.setVisibility(View.INVISIBLE);
                isRunning = false;
            }
        }, 2000);
    }
}

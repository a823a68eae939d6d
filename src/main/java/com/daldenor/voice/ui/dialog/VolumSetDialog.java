/*
 * Shows a full-width bottom popup with a seek bar that sets the room volume. The constructor tints
 * the bar's thumb and progress in the app color. `show` sets the range to 0–400, starts at the
 * volume passed in and reports every progress change to `RoomCallBack.onRoomCallbackSetVolume`.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.SeekBar;

import butterknife.BindView;

import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.ui.BaseDialog;

public class VolumSetDialog extends BaseDialog {
    @BindView(R.id.seek)
    SeekBar seekBar;

    private Context context;
    private int voiceVolume ;

    public VolumSetDialog(Context context,int voiceVolume) {
        super(context);
        this.context = context;
        this.voiceVolume = voiceVolume;
        Log.e("设置音量2",""+context);
        // `seekBar` is used straight after `super(context)`, so it must already be bound by then
        // or this line throws.
        seekBar.getThumb().setColorFilter(context.getResources().getColor(R.color.admin_app_color), PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.admin_app_color), PorterDuff.Mode.SRC_ATOP);
        setTrans();
        setBottomPop();
    }

    @Override
    public void init() {
        super.init();
    }

    public void show(RoomCallBack roomCallBack) {
        super.show();
        setWith(1);
        // The progress range is 0–400; a `voiceVolume` outside it is clamped by `setProgress`.
        seekBar.setMax(400);
        seekBar.setProgress(voiceVolume);
        // The listener is set after the initial `setProgress`, so the starting value is not
        // reported; each `show` call replaces the previous listener.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires for drags and for programmatic changes alike, because the `fromUser` flag
                // is ignored.
                roomCallBack.onRoomCallbackSetVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int setRes() {
        return R.layout.dialog_volumeset;
    }
}

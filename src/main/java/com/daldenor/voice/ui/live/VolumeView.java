/*
 * A plain View that shows one of several drawable resources as its background to show a seat's
 * state; setType picks a drawable from two string codes, and the other setters set a fixed
 * drawable or clear it.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daldenor.voice.R;

public class VolumeView extends View {

    public VolumeView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The view starts fully opaque.
        setAlpha(1.0f);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setType(String status, String isWeiting) {
        // A null isWeiting makes this String switch throw NullPointerException; a code other than
        // "0" to "3" matches no case and leaves the background unchanged.
        switch (isWeiting) {
            case "0":
                // Only code "0" depends on status; codes "1" and "2" set the same drawable.
                initNormalMic(status);
                break;
            case "1":
                setBackgroundResource(R.mipmap.guest_haed);
                break;
            case "2"://佳宾
                setBackgroundResource(R.mipmap.guest_haed);
                break;
            case "3"://房主
                setBackgroundResource(R.mipmap.host_head);
                break;
        }
    }

    private void initNormalMic(String status) {
        // Only status "1" chooses the first icon; "0", null or any other value fall through to the
        // second, for example status "2" gives live_room_zjsm_icon.
        if ("1".equals(status)) {
            setBackgroundResource(R.mipmap.live_room_sqsm_icon);
        } else if ("0".equals(status)) {
            setBackgroundResource(R.mipmap.live_room_zjsm_icon);
        } else {
            setBackgroundResource(R.mipmap.live_room_zjsm_icon);
        }

    }

    public void setUser() {
        setBackgroundResource(R.mipmap.live_room_zjsm_icon);
    }

    public void setOpenMic() {
        // A resource id of 0 removes the background; setCloseMic does the same.
        setBackgroundResource(0);
    }

    public void setCloseMic() {
        setBackgroundResource(0);
    }
}

/*
 * Supplies the two tab pages of a room-control dialog: the mic-up apply list, then the live
 * control page. Each page gets the stored room callback and a close listener that dismisses this
 * dialog.
 */
package com.daldenor.voice.ui.dialog;

import androidx.fragment.app.Fragment;

import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.ui.fragment.LiveControlFragment;
import com.daldenor.voice.ui.fragment.LiveMicUpApplyListFragment;

import java.util.ArrayList;

public class LiveMicManagerDialogFragment extends LiveBaseTabDialogFragment {

    private RoomCallBack roomCallBack;
    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new LiveMicUpApplyListFragment().setCallBack(roomCallBack, new OnDialogFragmentListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        }));
        list.add(new LiveControlFragment().setCallBack(roomCallBack, new OnDialogFragmentListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        }));
        return list;
    }

    /**
     * Call this before getFragmentList runs, because the callback is read when the pages are
     * built; if it is unset then, both pages receive null.
     */
    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }
}

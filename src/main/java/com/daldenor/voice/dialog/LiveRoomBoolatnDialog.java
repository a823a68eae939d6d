/*
 * Bottom dialog that shows a room's announcement text. Owners and managers also see an edit icon
 * and its label; tapping the icon opens EditAnnouncementActivity with the room id and the current
 * text, then hides the dialog.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.EditAnnouncementActivity;

public class LiveRoomBoolatnDialog extends BaseDialog {


    @BindView(R.id.dialog_boolatn_content_tv)
    TextView boolatnTv;
    @BindView(R.id.dialog_boolatn_edit_iv)
    ImageView boolatnEditIv;

    public LiveRoomBoolatnDialog(Context context, boolean isManager, boolean isOwner, String boolatnStr, String voiceId) {
        super(context);
        // Uses the bound fields and the dialog right after super(context), so the base class must
        // have built and bound the layout by then.
        boolatnTv.setText(boolatnStr);
        if (isOwner || isManager)
            boolatnEditIv.setVisibility(View.VISIBLE);
        else
            boolatnEditIv.setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_boolatn_edit_label).setVisibility(boolatnEditIv.getVisibility()); // the button's word goes with it
        boolatnEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, EditAnnouncementActivity.class).putExtra("roomId", voiceId).putExtra("content", boolatnStr));
                hide();
            }
        });
    }

    @Override
    public void show() {
        // Size, bottom placement and transparency are applied after super.show(), each time the
        // dialog is shown.
        super.show();
        setHeight(0.4f);
        setWith(1);
        setBottomPop();
        setTrans();
    }

    @Override
    public int setRes() {
        return R.layout.dialog_room_boolatn_layout;
    }

}

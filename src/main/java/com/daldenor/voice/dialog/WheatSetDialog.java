/*
 * Bottom-sheet menu for one mic seat, numbered pos, in a voice room. The constructor stores the
 * room data and callback, then decides which status items to show from guest-mic mode and the
 * seat's wheat type. Each tap forwards an action with the seat index to the RoomCallBack and hides
 * the dialog. The actions are: take the seat, pick a user through SelUpMicListDialog, set the seat
 * status to "0" or "1", or open music selection after a permission request.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.live.music.MusicSelActivity;
import com.daldenor.voice.ui.live.service.VoiceRoomData;

import java.util.List;

public class WheatSetDialog extends BaseDialog {
  private Context context;
  private boolean isOpenGuestMic;
  private RoomCallBack callback;
  VoiceRoomData roomData;
  private boolean onMic;
  private int pos;
  @BindView(R.id.click_wysm)
  TextView wysm;
  @BindView(R.id.click_brsm)
  TextView brsm;
  @BindView(R.id.click_zjsm)
  TextView zjsm;
  @BindView(R.id.click_sqsm)
  TextView sqsm;


  @Override
  public int setRes() {
    return R.layout.dialog_wheat_set;
  }


  public WheatSetDialog(Context context, int pos, VoiceRoomData roomData, boolean isOpenGuestMic, RoomCallBack callBack) {
    super(context);
    this.context = context;
    this.isOpenGuestMic = isOpenGuestMic;
    this.pos = pos;
    this.callback = callBack;
    // Records whether findMe returned a non-null entry at construction time. The music action
    // checks findMe again when it runs.
    onMic = roomData.getRoomInfo().findMe() != null;
    this.roomData = roomData;
    if (!roomData.getRoomInfo().getVoice().getUser_id().equals(SaveData.getInstance().getId())) {
      wysm.setVisibility(View.VISIBLE);
      wysm.setText(context.getResources().getString(R.string.serving_wheat));
    } else {
      wysm.setVisibility(View.VISIBLE);
      wysm.setText(context.getResources().getString(R.string.serving_wheat));
    }


    // In guest-mic mode, seats 0 and 1 hide both status items. Otherwise the seat's wheat type
    // picks one: type "0" shows only sqsm and any other value shows only zjsm. For example, pos 3
    // with type "0" shows sqsm. The wheat type list must have an entry at pos.
    if (isOpenGuestMic && (pos == 0 || pos == 1)) {
      zjsm.setVisibility(View.GONE);
      sqsm.setVisibility(View.GONE);
    } else {
      if (roomData.getRoomInfo().getVoice().getWheat_type().get(pos).getType().equals("0")) {
        zjsm.setVisibility(View.GONE);
        sqsm.setVisibility(View.VISIBLE);
      } else {
        zjsm.setVisibility(View.VISIBLE);
        sqsm.setVisibility(View.GONE);
      }

    }

  }


  @OnClick({R.id.click_wysm, R.id.click_brsm, R.id.click_close_mic, R.id.click_music, R.id.click_zjsm, R.id.click_sqsm, R.id.dialog_cancel})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_cancel:
        hide();
        break;
      case R.id.click_sqsm:
        // sqsm sends status "1" and zjsm sends "0". This matches the check in the constructor,
        // which offers sqsm only when the type is "0".
        callback.onRoomCallbackSetWheatStatus(pos, "1");
        hide();

        break;
      case R.id.click_music:
        // The permission request runs asynchronously. When it is granted, the dialog hides and
        // music selection opens only if the current user is found on a seat; otherwise a toast
        // asks them to open the mic. When it is denied, only a toast appears and the dialog stays
        // open.
        PermissionUtils.permission("STORAGE", "CONTACTS").
                callback(new PermissionUtils.FullCallback() {
                  @Override
                  public void onGranted(List<String> permissionsGranted) {
                    hide();

                    if (roomData.getRoomInfo().findMe() == null) {
                      ToastUtils.showShort(getStringStr(R.string.please_open_mic));
                    } else {
                      context.startActivity(new Intent(context, MusicSelActivity.class));
                    }


                  }

                  @Override
                  public void onDenied(List<String> permissionsDeniedForever,
                                       List<String> permissionsDenied) {
                    ToastUtils.showLong(getStringStr(R.string.please_open_pression) + "！");
                  }
                }).
                request();


        break;
      case R.id.click_brsm:
        // The list dialog gets a callback that hides this dialog. This dialog is also hidden right
        // away once the list is shown.
        SelUpMicListDialog dialog = new SelUpMicListDialog(context, isOpenGuestMic, pos, () -> hide());
        dialog.show(roomData, callback);
        hide();


        break;
      case R.id.click_wysm:
        // Guest-mic seat 1 applies for the seat instead of taking it. The expression evaluates
        // left to right, so pos 1 becomes the string "2". Every other seat calls
        // onRoomCallbackUpMic(false, pos, true).
        if (isOpenGuestMic && pos == 1) {
          callback.onRoomCallbackApplyMic(pos + 1 + "");
        } else {
          callback.onRoomCallbackUpMic(false, pos, true);
        }


        hide();
        break;
      case R.id.click_zjsm:
        callback.onRoomCallbackSetWheatStatus(pos, "0");
        hide();
        break;

    }
  }


  @Override
  public void show() {
    // The width, bottom placement and transparency are set after super.show, once the window is
    // showing.
    super.show();
    setWith(1);
    setBottomPop();
    setTrans();
  }


}

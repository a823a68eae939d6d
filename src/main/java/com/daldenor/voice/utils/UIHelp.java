/*
 * Navigation helpers. The voice-room path asks XXPermissions for RECORD_AUDIO. Only a full grant
 * leads to toEnterRoom; any other outcome shows the shared permission dialog, whose confirm button
 * opens the settings page for those permissions. toEnterRoom refuses while the floating live
 * window is showing. Otherwise it builds an intent carrying VOICE_ROOM_ID, then either asks for
 * the room password or posts EventCloseRoom and starts LiveRoomActivity for result code 600. Paths
 * that stop or defer the join set Common.IS_END_JOIN_VOICE_ROOM_ACTION to true. The remaining
 * methods open guild, ratio and income pages, passing ids as extras.
 */
package com.daldenor.voice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.PremissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EventCloseRoom;
import com.daldenor.voice.ui.CuckooChangeUserRatioActivity;
import com.daldenor.voice.ui.CuckooGuildApplyListActivity;
import com.daldenor.voice.ui.CuckooGuildUserManageActivity;
import com.daldenor.voice.ui.CuckooSelectIncomeLogActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.dialog.RoomPassInputDialog;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.window.LiveTopWindowUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UIHelp {
    public static void startVoiceLiveRoomActivity(Context context, String roomId, String pass) {
        toCheckVoicePermission(context, roomId,pass);
    }

    /**
     * 检查是否允许麦克风权限
     *
     * @param context
     */
    public static void toCheckVoicePermission(Context context, String roomid, String pass) {
        // Entry happens asynchronously in the callback. Because toEnterRoom casts the context to
        // Activity, callers must pass an Activity.
        XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    toEnterRoom(context, roomid,pass);
                } else {
                    showNoPermissionDialog(context, permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showNoPermissionDialog(context, permissions);
                } else {
                    showNoPermissionDialog(context, permissions);
                }
            }
        });
    }

    /**
     * One dialog is shared by all callers, so repeated denials while it is visible do not stack
     * extra dialogs.
     */
    private static PremissionDialog voicePremissionDialog;

    private static void showNoPermissionDialog(Context context, List<String> permissions) {
        // The flag is set even when an existing dialog is already showing and the method returns
        // early.
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
        if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
            return;
        }
        voicePremissionDialog = new PremissionDialog(context, context.getString(R.string.voice_chat_permission));
        voicePremissionDialog.show();
        voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                XXPermissions.startPermissionActivity(context, permissions);
            }
        });
    }

    private static void toEnterRoom(Context context, String roomid, String pass) {

        // While the floating window is visible, the user gets a toast and no activity is started.
        if (LiveTopWindowUtils.getInstance().isShow()) {
            Common.IS_END_JOIN_VOICE_ROOM_ACTION=true;
            ToastUtils.showLong(context.getString(R.string.please_short_down_this_line));
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("VOICE_ROOM_ID", roomid);
        intent.putExtras(bundle);

        // A non-empty password defers entry to RoomPassInputDialog. The room is only entered from
        // onInputPassSuccess, which posts the close event and starts the same intent. The flag is
        // set right after the dialog is shown, before any input.
        if (!TextUtils.isEmpty(pass)){
            new RoomPassInputDialog(context, pass, new RoomPassInputDialog.Listner() {
                @Override
                public void onInputPassSuccess() {
                    EventBus.getDefault().post(new EventCloseRoom());
                    ((Activity) context).startActivityForResult(intent, 600);
                }

                @Override
                public void onSetPass(String pass, RoomPassInputDialog room) {

                }
            }).show();
            Common.IS_END_JOIN_VOICE_ROOM_ACTION=true;
            return;
        }
        // For a room without a password, the close-room event is posted before LiveRoomActivity is
        // started, the same order used on the password path.
        EventBus.getDefault().post(new EventCloseRoom());
        ((Activity) context).startActivityForResult(intent, 600);
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "发送关闭上一个房间事件");
    }

    /**
     * The activity is started through ActivityUtils with bundle b, which carries the room id under
     * the same VOICE_ROOM_ID key. This path skips the permission check and the password prompt.
     */
    public static void startFromFloatingView(Context context, String roomid, String pass) {
        LogUtils.d("=====>roomid: " + roomid);
        Intent intent = new Intent();
        intent.putExtra("VOICE_ROOM_ID", roomid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putString("VOICE_ROOM_ID", roomid);
        ActivityUtils.startActivity(b, LiveRoomActivity.class);
    }

    /**
     * The guild id goes under GUILD_ID, the same key that showGuildApplyUserManage uses for its
     * page.
     */
    public static void showGuildUserManage(Context context, String guildId) {
        Intent intent = new Intent(context, CuckooGuildUserManageActivity.class);
        intent.putExtra("GUILD_ID", guildId);
        context.startActivity(intent);
    }

    public static void showGuildApplyUserManage(Context context, String guildId) {
        Intent intent = new Intent(context, CuckooGuildApplyListActivity.class);
        intent.putExtra("GUILD_ID", guildId);
        context.startActivity(intent);
    }

    /**
     * The id is put as an int extra under USER_ID, not as a string.
     */
    public static void showChangeUserRatioPage(Context context, int id) {
        Intent intent = new Intent(context, CuckooChangeUserRatioActivity.class);
        intent.putExtra("USER_ID", id);
        context.startActivity(intent);
    }

    public static void showSelectIncomeLog(Context context) {
        context.startActivity(new Intent(context, CuckooSelectIncomeLogActivity.class));
    }
}

package com.daldenor.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.json.AppUpdateJson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Asks the server for the newest Android version; when it is newer than this build, a dialog
 * offers the download (a forced upgrade cannot be put off).
 */
public class AppVersionUtils {

    /** An optional update was offered already in this process. */
    private static boolean sOffered;
    private static AlertDialog sDialog;

    public static void checkAppNewVersion(final Activity activity) {
        if (sDialog != null && sDialog.isShowing()) {
            return;
        }
        Api.checkAppVer(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return activity;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                AppUpdateJson updateJson;
                try {
                    updateJson = new Gson().fromJson(json, AppUpdateJson.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (updateJson == null || updateJson.getCode() == null || updateJson.getCode() != 1 || updateJson.getData() == null) {
                    return;
                }
                AppUpdateJson.DataBean data = updateJson.getData();
                long newest = StringUtils.toLong(data.getAndroid_version());
                if (newest <= AppUtils.getAppVersionCode()) {
                    return;
                }
                boolean force = "1".equals(data.getAndroid_is_force_upgrade());
                if (!force && sOffered) {
                    return;
                }
                sOffered = true;
                showUpdateDialog(activity, data, force);
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, final AppUpdateJson.DataBean data, boolean force) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_update_title)
                .setMessage(TextUtils.isEmpty(data.getAndroid_app_update_des()) ? "" : data.getAndroid_app_update_des())
                .setCancelable(!force)
                .setPositiveButton(R.string.app_update_now, (dialog, which) -> Utils.openWeb(activity, data.getAndroid_download_url()));
        if (!force) {
            builder.setNegativeButton(R.string.app_update_later, null);
        }
        sDialog = builder.show();
        if (force) {
            sDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> Utils.openWeb(activity, data.getAndroid_download_url()));
        }
    }
}

// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks permissions with
// ContextCompat.checkSelfPermission, asks Android for the missing ones through an invisible fragment
// of the FragmentActivity, and calls the OnPermissionCallback with the outcome. startPermissionActivity
// opens the app's system settings page (request code 1025 when started from an Activity).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    /** The request code of the settings page started from an Activity. */
    public static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    /**
     * No manifest declaration is checked here, unlike XXPermissions, which in debug builds throws
     * when an asked permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // There is no screen to ask from: the missing permissions count as refused.
            answer(null, granted, denied, callback);
            return;
        }
        PermissionFragment.request(activity, permissions, callback);
    }

    static void answer(FragmentActivity activity, List<String> granted, List<String> denied, OnPermissionCallback callback) {
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean never = activity == null || PermissionFragment.neverAskAgain(activity, denied);
        callback.onDenied(denied, never);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Every name goes through checkSelfPermission, special permissions included, whereas
            // XXPermissions checks those through their own system calls.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's details page in the system settings, where the user can grant them. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permission list is ignored and the app's details page always opens, whereas
        // XXPermissions picks the settings page to open from the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Activity activity = findPlainActivity(context);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity((Context) activity, permissions == null ? Collections.<String>emptyList() : permissions);
    }

    private static FragmentActivity findActivity(Context context) {
        Activity activity = findPlainActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    private static Activity findPlainActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

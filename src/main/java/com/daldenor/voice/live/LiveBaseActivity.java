/*
 * Defines a base Activity for live screens that leaves UI setup and teardown to its subclasses. It
 * calls initUIandEvent once, after the content view's first global layout, and calls
 * deInitUIandEvent when the activity is destroyed. About 500 ms after onPostCreate, it asks for
 * the record-audio, camera and storage permissions one at a time. Each grant triggers the next
 * request through onRequestPermissionsResult, and any denial finishes the activity. It also offers
 * a helper that focuses an EditText and shows the soft keyboard.
 */
package com.daldenor.voice.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import org.xutils.common.util.LogUtil;

public abstract class LiveBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This listener fires after the first layout pass, so subclasses can read measured view
        // sizes in initUIandEvent. It removes itself before doing any work, which keeps
        // initUIandEvent from running again on later layouts.
        final View layout = findViewById(android.R.id.content);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older
                // devices use the deprecated method, which has a different name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                initUIandEvent();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The no-arg Handler binds to the current thread's looper, here the main thread. If the
        // activity is finishing within the 500 ms delay, no permission request is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                {
                    return;
                }
                checkSelfPermissions();
            }
        }, 500);
    }

    /**
     * The && operators short-circuit, so the check stops at the first permission that is missing,
     * and only that one is requested. The rest of the chain continues in
     * onRequestPermissionsResult under request codes 2, 3 and 4. The boolean is true only if all
     * three permissions are already granted.
     */
    private boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) && checkSelfPermission(
                Manifest.permission.CAMERA,
                3)
                &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    @Override
    protected void onDestroy() {
        // Subclass teardown runs while the activity is still intact, before the framework's own
        // onDestroy.
        deInitUIandEvent();

        super.onDestroy();
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    /**
     * The keyboard is shown only if requestFocus actually gave the field focus. The call is posted
     * to the main looper so it runs after the current message, once focus has taken effect.
     */
    public void openIME(final EditText editText){
        final boolean focus = editText.requestFocus();
        if (editText.hasFocus())
        {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    final boolean result = imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    LogUtil.d("openIME "+focus+" "+result);
                }
            });
        }
    }

    /**
     * Returns true when the permission is already held. Otherwise it starts an asynchronous
     * request and returns false, and the answer arrives later in onRequestPermissionsResult with
     * the same requestCode.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        LogUtil.d("checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);

            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        LogUtil.d("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));

        // An empty grantResults array, as when the request is interrupted, counts as a denial and
        // finishes the activity. Request codes other than 2, 3 and 4 fall through without any
        // action. Code 4 is the last step, so granting it only ends the chain.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.CAMERA, 3);
                } else {
                    finish();
                }
                return;
            }
            case 3: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
                } else {
                    finish();
                }
                return;
            }
            case 4: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                return;
            }
        }
    }
}

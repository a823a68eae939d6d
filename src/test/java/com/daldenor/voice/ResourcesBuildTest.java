package com.daldenor.voice;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step: R comes from src/main/res through aapt, and Robolectric loads the resource apk. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesBuildTest {

    @Test
    public void appResourcesLoadFromTheResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.daldenor.voice", context.getPackageName());
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}

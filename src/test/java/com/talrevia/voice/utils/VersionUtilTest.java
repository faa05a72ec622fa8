/*
 * Checks that VersionUtil reports version code 1 and version name "1.0" for the app as Robolectric
 * loads it.
 */
package com.talrevia.voice.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {

    @Test
    public void readsTheManifestVersion() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, VersionUtil.getInstance().getLocalVersion(context));
        assertEquals("1.0", VersionUtil.getInstance().getLocalVersionName(context));
    }
}

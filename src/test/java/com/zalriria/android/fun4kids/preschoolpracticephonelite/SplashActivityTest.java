/*
 * Checks with Robolectric that the package's launch intent opens SplashActivity, which starts
 * nothing after Clips.play(1900), then is finishing after a further Clips.play(100) and has
 * started MenuActivity.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // Runs before each test, ahead of the launch that the Clips.play calls then drive.
        Clips.install();
    }

    @Test
    public void launcherShowsSplashThenMainMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(SplashActivity.class, splash.getClass());
        Clips.play(1900);
        // peekNextStartedActivity leaves the started intent in place, so the
        // getNextStartedActivity call below can still take it once the splash hands over.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Clips.play(100);
        assertTrue(splash.isFinishing());
        assertEquals(MenuActivity.class, AppStart.launch(shadowOf(splash).getNextStartedActivity()).getClass());
    }
}

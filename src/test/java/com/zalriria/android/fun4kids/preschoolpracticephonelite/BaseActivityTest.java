/*
 * Tests BaseActivity's shared behaviour through AboutActivity: chained playback of two clips with
 * a completion listener, and the release of both players on destroy.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Before
    public void setUp() {
        Clips.install();
    }

    @Test
    public void playSoundPlaysFirstThenSecondThenCallsListener() throws Exception {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        AtomicInteger calls = new AtomicInteger();
        Clips.started.clear();
        activity.playSound(R.raw.cat, R.raw.dog, mp -> calls.incrementAndGet());
        // Each clip lasts 100 ms, so at 50 ms only the first has started and the listener hasn't
        // run.
        Clips.play(50);
        assertEquals(Arrays.asList(Clips.of(R.raw.cat)), Clips.started);
        assertEquals(0, calls.get());
        // By now the second clip has started and finished, and the listener ran once, after it.
        Clips.play(500);
        assertEquals(Arrays.asList(Clips.of(R.raw.cat), Clips.of(R.raw.dog)), Clips.started);
        assertEquals(1, calls.get());
    }

    @Test
    public void destroyReleasesBothPlayers() throws Exception {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        about.pause().stop().destroy();
        for (String name : new String[] {"mp", "mp2"}) {
            // The two private fields are read by reflection and cast to MediaPlayer; END is the
            // state a released player reaches.
            Field player = BaseActivity.class.getDeclaredField(name);
            player.setAccessible(true);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(about.get())).getState());
        }
    }
}

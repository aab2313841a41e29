/*
 * Boots the app under Robolectric as a device would. The launcher intent is resolved to its
 * activity class and built, the main clock runs two seconds so the splash's delayed start fires,
 * and the screen the splash started is built the same way.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: Robolectric hosts the app. Launches the manifest's launcher activity, lets the splash
 * run out, starts the screen it asks for and prints which screen is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Gives every data source 100 ms of media, so the screens' players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Needs the splash to have started a screen within those two seconds; otherwise there is
        // no intent to launch.
        screen = launch(shadowOf(screen).getNextStartedActivity());
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
    }

    /** Starts the activity that the intent resolves to, as the system would. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // Resolves the intent against the manifest for the class name, then loads that class as an
        // Activity subclass.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }
}

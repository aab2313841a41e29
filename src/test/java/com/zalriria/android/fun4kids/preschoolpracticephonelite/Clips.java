/*
 * install must run before each test because the log is static. of builds the same key the
 * transform gives, so an expected clip can be compared with the logged sources.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: gives every raw clip 100 ms of media and logs, in order, the clips that players
 * are handed.
 */
public final class Clips {
    public static final List<DataSource> started = new ArrayList<DataSource>();

    public static void install() {
        started.clear();
        // Names each source by its offset inside the package file, so different raw clips get
        // different names.
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            started.add(source);
            // 100 ms of length and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    public static DataSource of(int rawId) throws IOException {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId)) {
            return DataSource.toDataSource("clip@" + afd.getStartOffset());
        }
    }

    /** Runs the main looper's clock on, so started clips complete. */
    public static void play(long millis) {
        // idleFor moves the clock and runs whatever falls due, so clips shorter than millis
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

/*
 * Runs a queue of raw clip ids through one lazily made MediaPlayer. setSource resets the index and
 * calls playNext, which starts source[next++] or, past the end, releases the player and posts the
 * end action. The player's completion callback calls playNext again, so clips play strictly in
 * order.
 */
package com.telrelor.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays raw clips one after the other on one MediaPlayer, then runs an optional action on the UI
 * thread. A new source replaces whatever is still queued. The player is made for a queue and
 * released when it ends, since the game makes a new SoundEffect for each word.
 */
public class SoundEffect implements MediaPlayer.OnCompletionListener {
    private final Context context;
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] source = new int[0];
    /**
     * Index of the next clip to start; it equals source.length once all of them have started.
     */
    private int next;
    private Runnable endAction;

    public SoundEffect(Context context) {
        this.context = context;
    }

    public void playSound(int resource) {
        setSource(new int[]{resource});
    }

    public void setSource(int[] resources) {
        setSource(resources, null);
    }

    public void setSource(int[] resources, Runnable action) {
        source = resources;
        // All three fields are set before playNext, since a failing clip calls playNext again at
        // once.
        next = 0;
        endAction = action;
        playNext();
    }

    /**
     * Stops playback and drops the queued clips and the action.
     */
    public void resetThread() {
        source = new int[0];
        endAction = null;
        releasePlayer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playNext();
    }

    private void playNext() {
        if (next < source.length) {
            play(source[next++]);
        } else {
            releasePlayer();
            if (endAction != null) {
                handler.post(endAction);
                // Cleared so the action runs at most once per source.
                endAction = null;
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * A clip that can't be played counts as played, so the queue goes on.
     */
    private void play(int resource) {
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resource);
            if (player == null) {
                player = new MediaPlayer();
                player.setOnCompletionListener(this);
            }
            // The reused player must be reset before it accepts a new data source.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Clips that fail one after another recurse through here, one level per clip.
            playNext();
        }
    }
}

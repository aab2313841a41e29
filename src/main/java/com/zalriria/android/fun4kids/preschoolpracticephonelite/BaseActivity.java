/*
 * Base activity for the app's screens. It owns two MediaPlayer instances, opens links and supplies
 * the shared options menu. Sounds go to the first player by default and to the second through
 * playSound2. The two-resource overloads play one clip and, when it completes, the next on the
 * second player. Both players are reset in onCreate and again whenever playback throws, and they
 * are released in onDestroy.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.io.IOException;

public class BaseActivity extends Activity 
{
	/**
	 * One player per channel: a new sound on the same channel replaces the one playing, but never
	 * cuts off the other channel.
	 */
	private final MediaPlayer mp = new MediaPlayer();
	private final MediaPlayer mp2 = new MediaPlayer();

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}

	/**
	 * These overloads pass a null listener, which clears any listener left on that player from an
	 * earlier call.
	 */
	public synchronized void playSound(int resource) 
	{
		playSound(resource, null);
	}
	
	public synchronized void playSound2(int resource) 
	{
		playSound2(resource, null);
	}
	
	public synchronized void playSound(int resource, int secondResource) 
	{
		playSound(resource, secondResource, null);
	}

	public void playSound(final int resource, OnCompletionListener completionListener) 
	{
		playSound(mp, resource, completionListener);
	}

	protected void playSound2(final int resource, OnCompletionListener completionListener) 
	{
		playSound(mp2, resource, completionListener);
	}

	
	private void playSound(final MediaPlayer mPlayer, final int resource, OnCompletionListener completionListener) 
	{
        // Raw resources sit inside the package file, so the player gets the shared descriptor plus
        // this resource's offset and length.
        AssetFileDescriptor afd = getResources().openRawResourceFd(resource);           
       	try 
       	{
            // reset stops any current sound and returns the player to the idle state that
            // setDataSource requires.
            mPlayer.reset();
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare blocks the calling thread until the clip is ready to start.
			mPlayer.prepare();
	        mPlayer.start();
	        mPlayer.setOnCompletionListener(completionListener);
		} 
       	catch (IllegalArgumentException e) 
       	{
			// Any failure resets both players, so an error on one channel also stops the other;
			// both stay usable for the next call.
			onPlayerException(e);
		} 
       	catch (IllegalStateException e) 
       	{
       		onPlayerException(e);
		} 
       	catch (IOException e) 
		{
       		onPlayerException(e);
		}
	}
	
	/**
	 * Chains two clips, for example playSound(R.raw.correct, R.raw.cat): correct plays on mp, then
	 * on completion cat plays on mp2 with the caller's listener, which may be null.
	 */
	public void playSound(int resource, final int secondResource, MediaPlayer.OnCompletionListener listener)
	{
		// Play the second sound on the second player once the first one finishes
		final OnCompletionListener nestedListener = listener;
		listener = new OnCompletionListener() 
		{
			public void onCompletion(MediaPlayer mp) {
				playSound2(secondResource, nestedListener);
			}
		};
		
		playSound(resource, listener);
	}

	private void initPlayers() 
	{
		mp.reset();
		mp2.reset();
	}
	
	private void onPlayerException(Throwable throwable) 
	{
		releasePlayers();
	}
	
	private void releasePlayers() 
	{
		releasePlayer(mp);
		releasePlayer(mp2);
	}
	
	private void releasePlayer(MediaPlayer mPlayer) 
	{
		if (mPlayer != null) 
		{
			// stop is called only while a sound is playing, before the reset.
			if (mPlayer.isPlaying())
				mPlayer.stop();
			mPlayer.reset();
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// After release neither player can be used, so no sound may start once the activity is
		// destroyed.
		mp.release();
		mp2.release();
	}
	
	/**
	 * Opens the link in an app that can view it. When no installed app can, nothing happens.
	 */
	protected void openLink(String link)
	{
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (ActivityNotFoundException e) {
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Vibrates for 30 milliseconds each time the menu is built, which needs the VIBRATE
		// permission.
		final Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE); 
		v.vibrate(30);
		
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.app_options_menu, menu);
		return (true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{	
		// Items that applyMenuChoice does not handle fall through to the default Activity
		// handling.
		return (applyMenuChoice(item) || super.onOptionsItemSelected(item));
	}

	private boolean applyMenuChoice(MenuItem menuItem)
	{
		boolean result=true;
		switch (menuItem.getItemId()) 
		{
			case R.id.about_menu_item:
				// Opens AboutActivity on top of the current screen, also from AboutActivity
				// itself, which inherits this menu.
				startActivity(new Intent(this, AboutActivity.class));
				break;

			default:
				result = false;
		}
		
		return (result);
	}
	
}

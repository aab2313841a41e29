/*
 * Shows the promotion layout with three image buttons. Two of them play the correct sound and then
 * open a URI taken from a string resource through BaseActivity's openLink, and the third closes
 * the screen.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class AboutActivity extends BaseActivity implements OnClickListener
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The layout must hold the three button ids looked up below, or findViewById returns null
		// and the setOnClickListener calls throw.
		setContentView(R.layout.promotion);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final ImageButton fullVersionButton = (ImageButton) findViewById(R.id.buy_full_version_button);
		final ImageButton otherAppsButton = (ImageButton) findViewById(R.id.our_other_apps_button);
		final ImageButton notNowButton = (ImageButton) findViewById(R.id.not_now_button);
		
		// Shown whatever visibility the layout gives it.
		fullVersionButton.setVisibility(View.VISIBLE);

		fullVersionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				playSound(R.raw.correct);
				// The target URI comes from a string resource. When no installed app can view it,
				// the click does nothing.
				openLink(getText(R.string.full_version_uri).toString());
			}
		});
		
		otherAppsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				playSound(R.raw.correct);
				openLink(getText(R.string.other_apps_uri).toString());
			}
		});
		
		notNowButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				// Returns to whichever screen opened this one.
				finish();
			}
		});

	}



	/**
	 * A click routed to the activity itself also just closes the screen.
	 */
	@Override
	public void onClick(View button)
	{
		finish();		
	}
}

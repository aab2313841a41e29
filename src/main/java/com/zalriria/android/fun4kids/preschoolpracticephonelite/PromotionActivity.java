/*
 * Shows a promotion screen whose other-apps button plays a sound and opens a link, and whose
 * not-now button closes the screen.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class PromotionActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	setContentView(R.layout.promotion);
    	// While this screen is in front, the hardware volume keys adjust the music stream rather
    	// than the ringer.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	ImageButton full_version_button = (ImageButton)findViewById(R.id.buy_full_version_button);
    	ImageButton other_apps_button = (ImageButton)findViewById(R.id.our_other_apps_button);
    	ImageButton not_now_button = (ImageButton)findViewById(R.id.not_now_button);

    	other_apps_button.setOnClickListener (new View.OnClickListener() {

			public void onClick(View v) {
				playSound(R.raw.correct);
				// The target comes from the other_apps_uri string. Without an installed app that
				// handles ACTION_VIEW for it, the click does nothing.
				openLink(getText(R.string.other_apps_uri).toString());
			}
		});
    	
    	not_now_button.setOnClickListener (new View.OnClickListener() {

			public void onClick(View v) {
				// finish closes only this screen, returning to whatever activity sits below it in
				// the task.
				finish();
			}
		});
	}	
}

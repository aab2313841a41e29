/*
 * Shows a splash layout with an indeterminate progress indicator for two seconds, then starts the
 * main screen through an implicit action and closes itself.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
    private static final int SPLASH_TIME = 2000;
    /**
     * Appended to the package name to form an action string; some activity must declare that
     * action in an intent filter, or startActivity throws ActivityNotFoundException.
     */
    private static final String MAIN_ACTIVITY = ".action.ACTION_MAIN";
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.splash);
		setProgressBarIndeterminateVisibility(true);

        handler.postDelayed(new Runnable() {
            public void run() {
                setProgressBarIndeterminateVisibility(false);
                startActivity(new Intent(getPackageName() + MAIN_ACTIVITY));
                // Finishing keeps Back from returning to the splash.
                finish();
            }
        }, SPLASH_TIME);
    }

    /** Leaving the splash early cancels the pending main screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

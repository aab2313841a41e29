/*
 * An image button that is its own click listener. A click opens a market link built from the
 * prefix and the package given to setFullVersionPackage, and setRightTop moves the button into its
 * parent's top right corner.
 */
package com.telrelor.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * Button that opens the store page of the full version.
 */
public class FullVersionButton extends ImageButton implements View.OnClickListener {
    static final String GOOGLE_PLAY_PREFIX = "market://details?id=";
    private String fullVersionPackage;

    public FullVersionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Puts the button at the top right corner of its parent, a FrameLayout.
     */
    public void setRightTop() {
        // Needs FrameLayout layout params already in place, or the cast fails; setLayoutParams
        // applies the new gravity.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        setLayoutParams(params);
    }

    public void setFullVersionPackage(String packageName) {
        fullVersionPackage = packageName;
    }

    @Override
    public void onClick(View v) {
        try {
            // When no app can open the link, the exception is caught and the click does nothing.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_PREFIX + fullVersionPackage)));
        } catch (ActivityNotFoundException e) {
        }
    }
}

/*
 * Shows the main menu: a looping monster animation, a full-version button, and nine topic buttons
 * that each play a click sound and open DragDropActivity with a distinct gameNo from 0 to 8. Each
 * creation also plays an intro sound and bumps a launch counter kept in shared preferences named
 * by App.PACKAGE_NAME. It may then open a rating dialog, whose Rate button writes the
 * dontshowagain flag that the same check reads. The static isAppLaunched flag limits that check to
 * the first creation in a process, and onDestroy hands off to a promotion screen when the menu is
 * finishing.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telrelor.dragdropdata.DragDropActivity;
import com.telrelor.framework.FullVersionButton;

public class MenuActivity extends BaseActivity{
	private AnimationDrawable animation;
	/**
	 * Holds the latest instance, set in each onCreate; the click listeners use it as the Intent
	 * context.
	 */
	private static Activity currentActivity;
	/**
	 * Static, so it survives recreation of the activity within one process and resets only when a
	 * new process starts; it keeps the rating prompt to the first creation.
	 */
	private static boolean isAppLaunched = false; 
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        
    	setContentView(R.layout.main_menu);
    	
    	FullVersionButton fvb = (FullVersionButton)findViewById(R.id.fullVersionButton1);
    	fvb.setRightTop();
    	fvb.setFullVersionPackage(App.FULL_VERSION_PACKAGENAME);
    	
    	ImageView imageAnim = (ImageView) findViewById(R.id.monster_image);
    	imageAnim.setBackgroundResource(R.anim.menu_anim);
    	animation = (AnimationDrawable)imageAnim.getBackground();
    	  
    	// Starting an AnimationDrawable directly in onCreate may have no effect because the view
    	// is not yet attached to a window; posting to the view defers the start until the view is
    	// ready.
    	imageAnim.post(new Starter());

        ImageButton objectsButton = (ImageButton)findViewById(R.id.objects_button);
        ImageButton classroomButton = (ImageButton)findViewById(R.id.class_button);
        ImageButton animalsButton = (ImageButton)findViewById(R.id.animals_button);
        ImageButton foodButton = (ImageButton)findViewById(R.id.food_button);
        ImageButton bodyButton = (ImageButton)findViewById(R.id.body_button);
        ImageButton colorButton = (ImageButton)findViewById(R.id.colors_button);
        ImageButton transportButton = (ImageButton)findViewById(R.id.transport_button);
        ImageButton shapeButton = (ImageButton)findViewById(R.id.shapes_button);
        ImageButton numbersButton = (ImageButton)findViewById(R.id.numbers_button);
        
        // Topic numbers by button: numbers 0, animals 1, colors 2, objects 3, shapes 4, food 5,
        // classroom 6, body 7, transport 8, each passed as the gameNo extra.
        numbersButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {			
				playSound(R.raw.menu_sound);
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 0));				
			}
		});
        
        objectsButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {			
				playSound(R.raw.menu_sound);
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 3));				
			}
		});
        
        
        classroomButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {			
				playSound(R.raw.menu_sound);
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 6));				
			}
		});
        
        animalsButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {				
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 1));				
			}
		});
        
        foodButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {			
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 5));				
			}
		});
        
        bodyButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {				
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 7));				
			}
		});
        
        colorButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {				
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 2));				
			}
		});
        
        transportButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {				
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 8));				
			}
		});
        
        shapeButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {			
				playSound(R.raw.menu_sound);	
				startActivity(new Intent(currentActivity, DragDropActivity.class).putExtra("gameNo", 4));				
			}
		});
        
            	
        playSound(R.raw.bells_intro2);
        
        SharedPreferences prefs = getSharedPreferences(App.PACKAGE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Counts every onCreate, including recreations after a rotation, not just app starts; a
        // missing key reads as 0, so the first creation stores 1.
        long launch_count = prefs.getLong("launch_count", 0);
        boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);
        launch_count++;
        editor.putLong("launch_count", launch_count);
        // commit writes synchronously, so the new count is stored before the rating check below.
        editor.commit();
        App.setAppInfo(this);
        
        // Example: with a threshold of 5, a stored count of 4 becomes 5 here, and the dialog shows
        // unless this process already created the menu or Rate was tapped earlier.
        if(isAppLaunched==false && launch_count >= App.APP_RATER_FIRST_SHOW_COUNT && dontShowAgain == false)
        {
            showRating();
        } 
        // Set after the check, so later recreations in this process skip the prompt even when
        // Maybe later was chosen.
        isAppLaunched = true;
    }
    
/**
 * Builds and shows a title-less rating dialog from the rate_fun4kids layout, wiring its two image
 * buttons.
 */
private void showRating(){
        
        	final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);							       	
            dialog.setContentView(R.layout.rate_fun4kids);
            dialog.setCancelable(false);
    	       
            Resources appR = getResources();
            final String APP_TITLE = appR.getText(appR.getIdentifier("app_name", "string", getPackageName())).toString();            
            final String APP_PNAME = MenuActivity.class.getPackage().getName() + "." + APP_TITLE;
            
            final SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);

            ImageButton rateNowBtn = (ImageButton) dialog.findViewById(R.id.rate_now_button);
            ImageButton rateMaybeLaterBtn = (ImageButton) dialog.findViewById(R.id.rate_maybe_later_button);
            setTitle("Rate "+APP_TITLE);

            // Opens the store page for App.PACKAGE_NAME and sets dontshowagain in the same
            // preference file that onCreate reads, so the prompt never returns after this tap.
            rateNowBtn.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    SharedPreferences prefs = getSharedPreferences(App.PACKAGE_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    openLink(App.GOOGLE_PLAY_PREFIX + App.PACKAGE_NAME);
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                    prefs.getBoolean("dontshowagain", false);
                    dialog.dismiss();
                }
            });

            // Only dismisses; the counter keeps rising, so the next process that creates the menu
            // prompts again.
            rateMaybeLaterBtn.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setCancelable(true);
            dialog.show();
     }    
    
	/**
	 * Posted from onCreate to start the menu animation once the image view is ready.
	 */
	class Starter implements Runnable {
	     public void run() {
	    		animation.start();
	     }
	}
    
    @Override
	public void onDestroy() 
    {
		super.onDestroy();

        // When the menu is left, not recreated, starts PromotionActivity from
        // com.telrelor.promotion, not the class of that name in this package.
        Intent promotIntent = new Intent();						
		promotIntent.setClass(this, com.telrelor.promotion.PromotionActivity.class);					

		if (isFinishing())
			this.startActivity(promotIntent);
        
		System.gc();
		
		finish();
	}
	
}

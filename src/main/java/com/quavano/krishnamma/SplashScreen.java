/*
 * Shows a full-screen splash with no title bar and plays a voice clip. After a fixed delay it
 * routes the user by saved preferences. A logged-in user sends an "App Opened" analytics event and
 * goes to MainActivity if a location was already chosen, else to SelectLocation; anyone else goes
 * to Registration. The pending delayed runnable is cleared and the media player released in
 * onDestroy, and back presses are ignored while waiting.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SplashScreen extends Activity{
	
	Bitmap bitmap;
	int width;
	int height;
	Bitmap myBitmap;
	/**
	 * Delay in milliseconds before the next screen opens, 9000 being nine seconds.
	 */
	private static int SPLASH_TIME_OUT = 9000;
	int userid;
	MediaPlayer mp;
	/**
	 * Created during field initialization on the main thread, so the posted runnable runs on the
	 * UI thread and may start activities.
	 */
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flag and requestWindowFeature are applied before setContentView, as the
		// platform requires for the feature request.
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		  DisplayMetrics metrics = new DisplayMetrics();
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.splash);
			
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			height =metrics.heightPixels;
			width=metrics.widthPixels;
			
			mp = MediaPlayer.create(SplashScreen.this, R.raw.ntrvoice);
			  mp.start();
			
			
			handler.postDelayed(new Runnable() {
	        	 
	            @Override
	            public void run() {
	                // This method will be executed once the timer is over
	        	
	            	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
	    			 // isLoggedIn defaults to false, so with nothing saved the user is sent to
	    			 // Registration.
	    			 boolean loggedIn = preferences.getBoolean("isLoggedIn", false);
			 
	    			 if(loggedIn){
	    				 // The id is read only on the logged-in path and is 0 if the key is
	    				 // missing.
	    				 userid = preferences.getInt("user_id", 0); 
	    				 ApplicationData application = (ApplicationData) getApplication();
		    				Tracker t = application.getTracker(ApplicationData.TrackerName.APP_TRACKER);
		    			
		    					/***************** Google Analytics **********************/
		    				    t.send(new HitBuilders.EventBuilder()
		    				    .setCategory("App Opened - "+userid)
		    				    .setAction("App Opened")
		    				    .setLabel("App Opened").build());
		    					/*************************************************************/
	    				 
	    				System.out.println("..........."+preferences.getBoolean("isSelectedLocation", false));
	    				if(preferences.getBoolean("isSelectedLocation", false)){
	    					Intent i = new Intent(SplashScreen.this, MainActivity.class);
	    					startActivity(i);
	    					}else{
	    					Intent i = new Intent(SplashScreen.this, SelectLocation.class);
	    					startActivity(i);
	    					}
	    			}
					else{
						Intent i = new Intent(SplashScreen.this, Registration.class);
						startActivity(i);
					}
					// Back on the next screen leaves the app instead of returning here.
					finish();
	            }
	        }, SPLASH_TIME_OUT);

	        super.onCreate(savedInstanceState);
		}
	
	/**
	 * Empty override: Back is swallowed, so the user waits for the timer to choose the next
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		
	}

	/**
	 * A splash closed before its time opens no screen; the sound stops with it.
	 */
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on this handler, including the
		// delayed routing runnable.
		handler.removeCallbacksAndMessages(null);
		mp.release();
		super.onDestroy();
	}
}

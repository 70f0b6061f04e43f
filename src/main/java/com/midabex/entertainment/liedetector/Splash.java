/*
 * Shows a full-screen splash with ads for 3000 ms, then opens the main screen. onCreate posts this
 * activity as a Runnable. run checks the backPressed flag that onBackPressed sets, so leaving
 * early stops the main screen from opening.
 */
package com.midabex.entertainment.liedetector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class Splash extends Activity implements Runnable {
	private static final int SPLASH_DURATION = 3000;
	private StartAppAd startAppAd=new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		StartAppAd.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		startAppAd.showAd();
		startAppAd.loadAd();
		AdView adview=findViewById(R.id.ad);
		AdRequest adRequest=new AdRequest();
		adview.loadAd(adRequest);
		 // The Handler uses the main thread's looper, so run executes on the UI thread. The post
		 // is never removed, so the flag alone decides what run does.
		 new Handler().postDelayed(this, SPLASH_DURATION);

	}

	@Override
	public void run() {
		// If back was pressed during the splash, the activity is already finishing and the main
		// screen is not opened.
		if(!backPressed){
		finish();
		// The splash has called finish, so it leaves the back stack and back from the main screen
		// does not return here.
		startActivity(new Intent(this, MainActivity.class));
		}
	}
	
	@Override
	public void onResume() {
	    startAppAd.onResume();
	    super.onResume();
	}

	@Override
	public void onPause() {
	    startAppAd.onPause();
	    super.onPause();
	}
	 /**
	  * Set only in onBackPressed and read only in run, both on the main thread.
	  */
	 private boolean backPressed;
	    @Override
	    public void onBackPressed() {
	    	backPressed=true;
	    	startAppAd.onBackPressed();
	    	super.onBackPressed();
	    	
	    }
	    

}

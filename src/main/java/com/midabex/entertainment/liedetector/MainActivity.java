/*
 * Runs the detector screen. Pressing the finger image starts the scan animation on the bar and a
 * one-second vibration. Releasing it stops the vibration, hides the layout, plays the sound and
 * shows an interim image. After 2200 ms a random truth or lie image appears with the layout, and
 * after 2000 ms more a transparent image clears it. Ads are shown on create and again before the
 * back or home key finishes the activity, and the ad object gets the lifecycle calls below.
 */
package com.midabex.entertainment.liedetector;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class MainActivity extends Activity {
	Animation scanAnimation;
	ImageView bar,finger,result;
	MediaPlayer wellcome;
	RelativeLayout rel;
	/**
	 * Indexed by a random draw on release, so 0 shows truth and 1 shows lier.
	 */
	int[] cards={R.drawable.truth,R.drawable.lier};
	/**
	 * Bound to this activity; onResume, onPause and onBackPressed below forward to it before or
	 * instead of the default handling.
	 */
	private StartAppAd startAppAd=new StartAppAd(this);
	
	@Override
	
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		StartAppAd.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		startAppAd.showAd();
		startAppAd.loadAd();
		AdView adview=findViewById(R.id.ad);
		AdRequest adRequest=new AdRequest();
		adview.loadAd(adRequest);
		finger=findViewById(R.id.fid);
		bar=findViewById(R.id.bar);
		result=findViewById(R.id.res);
		rel=findViewById(R.id.relativeLayout2);
		// One player is created here and reused on every release; onDestroy releases it.
		wellcome=MediaPlayer.create(MainActivity.this, R.drawable.wellcome);
		scanAnimation=AnimationUtils.loadAnimation(this, R.anim.tran);
		scanAnimation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation a) {
		    }

		    @Override
		    public void onAnimationRepeat(Animation a) {
		    }

		    @Override
		    public void onAnimationEnd(Animation a) {
		       
		    }
		});
		// The listener returns true for every event, so it consumes the press and the matching
		// ACTION_UP reaches this same listener.
		finger.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				bar.bringToFront();
				Vibrator vibrator=(Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE);
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					finger.setImageResource(R.drawable.selecter);
					
					bar.startAnimation(scanAnimation);
					bar.setVisibility(1);
					vibrator.vibrate(1000);
					
					break;
				// Release timeline: interim image at 0 ms, random card at 2200 ms, transparent
				// image at 4200 ms.
				case MotionEvent.ACTION_UP:
					finger.setImageResource(R.drawable.scanner);
					vibrator.cancel();
					rel.setVisibility(View.INVISIBLE);
					wellcome.start();
					result.setImageResource(R.drawable.text);
					// The interval equals the total length, so onTick has no work and only
					// onFinish matters.
					new CountDownTimer(2200, 2200) {
						
					public void onTick(long b) {
					}
					   public void onFinish() {
						   // With two entries, nextInt returns 0 or 1, so the result is truth or
						   // lie.
						   result.setImageResource(cards[new Random().nextInt(cards.length)]);
						   rel.setVisibility(View.VISIBLE);
						   new CountDownTimer(2000,2000) {
							   public void onTick(long b)
							   {}
							   public void onFinish()
							   {
								   result.setImageResource(R.drawable.trasapent);
							   }
						}.start();
					      }
						
					   }.start();
					// The bar returns to its static background on top, and its scan animation
					// stops as soon as the finger lifts.
					bar.setBackgroundResource(R.drawable.bar);
					bar.bringToFront();
					bar.clearAnimation();
					
				}
			   return true;
			}
		});
		
	}
	
	/**
	 * Back and home each show an ad, load the next one and finish, and return true to consume the
	 * key. Other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;

	    if (keyCode == KeyEvent.KEYCODE_HOME) { // Home
	        startAppAd.showAd();
	        startAppAd.loadAd();
	         MainActivity.this.finish();
	    }
	    else if (keyCode == KeyEvent.KEYCODE_BACK) { // Back
	    	startAppAd.showAd();
	        startAppAd.loadAd();
	         MainActivity.this.finish();
	    }
	    else {
	        result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}
	
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
	    this.finish();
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

	@Override
	public void onDestroy() {
	    // Frees the player before the activity goes away, so it must not be started after this.
	    wellcome.release();
	    super.onDestroy();
	}

}

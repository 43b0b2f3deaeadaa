/*
 * Runs the libGDX game in a fullscreen Android activity with a banner ad laid over its top-right
 * corner. The ad listener and two handlers cycle the banner: a received ad stays visible for 8 s,
 * hideAdHandler then hides it and asks requestAdHandler to reload 6 s later, and a failed load
 * retries after 5 s. Exit requests from the back key or from the game go through exitDialogHandler
 * to a confirmation dialog.
 */
package com.valdalor.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.IActivityRequestHandler;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ArkaballidActivity extends AndroidApplication implements IActivityRequestHandler
{

	private View gameView;
	public AdView adView;
	private PowerManager.WakeLock newWakeLock;
	
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	private Arkaballid arkaballid;


	public ArkaballidActivity()
	{
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		
		// Window features have to be requested before setContentView, which is the last step of
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		
		arkaballid = new Arkaballid(this);
		// Returns the libGDX view instead of installing it as content, so it can share the
		// RelativeLayout with the banner.
		gameView = initializeForView(arkaballid, false);
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		AdRequest req = new AdRequest();
	    req.addTestDevice("YOUR_TEST_DEVICE_ID");
	    adView.loadAd(req);
	    
        AdListener listener = new MyListener();
        adView.setAdListener(listener);
		
		// The game view is added first, so the banner added after it is drawn on top.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		        LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);

	    setContentView(layout);
		adView.setVisibility(View.VISIBLE);
		
		
	}


	private class MyListener implements AdListener
	{

		@Override
		public void onReceiveAd(Ad arg0)
		{
			adView.setVisibility(View.VISIBLE);
			// Example: an ad received at 0 s is hidden at 8 s, and the next request goes out at 14
			// s.
			hideAdHandler.sendMessageDelayed(Message.obtain(hideAdHandler, 332), 8000);
			
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1)
		{
			// Each further failure schedules another retry, so loading repeats every 5 s until an
			// ad arrives.
			requestAdHandler.sendMessageDelayed(Message.obtain(requestAdHandler, 332), 5000);
			
		}

		@Override
		public void onPresentScreen(Ad arg0)
		{
		}

		@Override
		public void onDismissScreen(Ad arg0)
		{
		}

		@Override
		public void onLeaveApplication(Ad arg0)
		{
		}
		
	}
	
	// Hides the banner and schedules a new ad request
	protected Handler hideAdHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			adView.setVisibility(View.GONE);
			// Both banner handlers post with what-code 332, which is the code onDestroy removes.
			requestAdHandler.sendMessageDelayed(Message.obtain(requestAdHandler, 332), 6000);

		}

	};

	// Requests a new ad
	protected Handler requestAdHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			AdRequest req = new AdRequest();
		    req.addTestDevice("YOUR_TEST_DEVICE_ID");
		    adView.loadAd(req);
		}
	};
	
	/**
	 * Created with the activity on the main thread, so displayByeBye runs there whichever thread
	 * called exitGame.
	 */
	protected Handler exitDialogHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
		displayByeBye();

		}
	};
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Pending banner messages would keep the finished activity and its ad view alive.
		hideAdHandler.removeMessages(332);
		requestAdHandler.removeMessages(332);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// The exit prompt opens only when the game's back() returns false.
		if(!arkaballid.back()){
			exitGame();
		}	
	}
	
	@Override
	public void exitGame()
	{
		// exitGame is the IActivityRequestHandler method, so the game can call it too; the 50 ms
		// post builds the dialog on the handler's thread rather than the caller's.
		exitDialogHandler.sendMessageDelayed(Message.obtain(exitDialogHandler, 332), 50);
		
	}
	
	private void displayByeBye()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Releases the game and the banner before System.exit ends the process.
				arkaballid.dispose();
				adView.destroy();
				System.exit(1);
				finish();

			}
		});
		// With a null listener, No only closes the dialog and the game keeps running.
		dialog.setNegativeButton("No", null);
		dialog.setMessage("Do you want to exit?");
		dialog.show();

	}

}

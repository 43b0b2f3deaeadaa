/*
 * Runs the same fullscreen libGDX game as the ad-supported activity, but onCreate installs only
 * the game view and no banner. Exit requests, from the back key or from the game through exitGame,
 * are posted to a handler that shows a Yes/No dialog; Yes disposes the game and ends the process.
 */
package com.valdalor.android.arkaballid.premium;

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

public class ArkaballidActivity extends AndroidApplication implements IActivityRequestHandler
{
	private View gameView;
	private PowerManager.WakeLock newWakeLock;
	
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	private Arkaballid arkaballid;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		
		// Must come before setContentView, which is the last step here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		arkaballid = new Arkaballid(this);
		// initializeForView hands back the game view so it can be placed inside the
		// RelativeLayout.
		gameView = initializeForView(arkaballid, false);
		
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		        LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		

	    setContentView(layout);
		
		
	}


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
	public void onBackPressed()
	{
		// The exit prompt appears only when the game's back() returns false.
		if(!arkaballid.back()){
			exitGame();
		}	
	}
	
	@Override
	public void exitGame()
	{
		// exitDialogHandler was created on the main thread with the activity, so the dialog is
		// built there even when the game calls exitGame from another thread.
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
				arkaballid.dispose();
				
				System.exit(1);
				finish();

			}
		});
		// No has no listener, so it only closes the dialog.
		dialog.setNegativeButton("No", null);
		dialog.setMessage("Do you want to exit?");
		dialog.show();

	}

}

/*
 * Stand-in for the old AdMob SDK, which no registry serves and whose ad service is not rebuilt: a
 * plain view of the banner's size. loadAd answers its listener later, on the main looper, as a
 * served banner does; with no ad service behind it, every request is filled.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(size.width * density));
		setMinimumHeight(Math.round(size.height * density));
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onReceiveAd(AdView.this);
				}
			}
		});
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		listener = null;
	}
}

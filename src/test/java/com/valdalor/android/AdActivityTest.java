/*
 * Robolectric tests of the ad-supported activity: they check where the game view and banner sit in
 * the layout, step the main looper's clock through the banner's show and hide cycle and its retry
 * after a failed ad, and, through a helper shared with the premium test, drive the back key and
 * exit icon against the exit dialog.
 */
package com.valdalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The ad activity's game view, its banner cycle, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

	@Test
	public void gameViewBannerCycleAndExitDialog() throws Exception {
		ArkaballidActivity activity = Robolectric.buildActivity(ArkaballidActivity.class).setup().get();
		// The banner's parent is the activity's root layout; the game view is its first child and
		// the banner is drawn above it as the second.
		RelativeLayout layout = (RelativeLayout) activity.adView.getParent();
		View gameView = layout.getChildAt(0);
		assertEquals(((AndroidGraphics) activity.getGraphics()).getView(), gameView);
		assertEquals(activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

		// Running the posted work alone shows the first banner.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		// 7900 + 200 = 8100 ms after showing, past the 8 s mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("hidden after 8 s", View.GONE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertEquals("a new ad 6 s later", View.VISIBLE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
		assertEquals(View.GONE, activity.adView.getVisibility());
		// No ad server answers in the test, so the AdView's listener is read by reflection and its
		// callbacks are fired by hand.
		Field listener = AdView.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((AdListener) listener.get(activity.adView)).onFailedToReceiveAd(activity.adView, AdRequest.ErrorCode.NO_FILL);
		// Counted from the failure, 4900 ms keeps the banner gone and 5100 ms brings it back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(View.GONE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("a failed ad is asked again after 5 s", View.VISIBLE, activity.adView.getVisibility());
		((AdListener) listener.get(activity.adView)).onDismissScreen(activity.adView);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("closing the ad's overlay returns to the game", activity.isFinishing());

		backAndExitDialog(activity, gameView);
	}

	/** Back at the menu and the menu's exit icon ask to exit; back in a game pauses it. */
	public static void backAndExitDialog(AndroidApplication activity, View gameView) {
		// Brings the surface up so the game's screens exist before the back key reaches them.
		Surface.up(activity);
		((Activity) activity).onBackPressed();
		// The dialog is looked up only after the main looper has run 60 ms of posted work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// The same taps PauseTest uses: 518 on the menu opens a time game and 400 starts it.
		Surface.tap(activity, gameView, 240, 518);
		Surface.tap(activity, gameView, 240, 400);
		((Activity) activity).onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		// No new dialog: the latest one is still the one that was dismissed.
		assertEquals("back in a game pauses it", dialog, ShadowAlertDialog.getLatestDialog());

		// Only a paused game leaves by the back icon; then the menu's exit icon is at the same place.
		Surface.tap(activity, gameView, 430, 35);
		Surface.tap(activity, gameView, 430, 35);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		AlertDialog fromIcon = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue("the menu's exit icon asks too", fromIcon != dialog && fromIcon.isShowing());
	}
}

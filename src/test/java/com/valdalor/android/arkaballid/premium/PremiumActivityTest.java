/*
 * Runs the shared back-key and exit-dialog checks on the premium activity, whose layout holds
 * nothing besides the game view.
 */
package com.valdalor.android.arkaballid.premium;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.valdalor.android.AdActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The premium activity holds the game view alone and asks the same before exiting. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

	@Test
	public void gameViewWithoutBannerAndExitDialog() {
		// This ArkaballidActivity is the premium package's own, not the one AdActivityTest builds.
		ArkaballidActivity activity = Robolectric.buildActivity(ArkaballidActivity.class).setup().get();
		ViewGroup layout = (ViewGroup) ((AndroidGraphics) activity.getGraphics()).getView().getParent();
		// One child: there is no banner.
		assertEquals(1, layout.getChildCount());
		AdActivityTest.backAndExitDialog(activity, layout.getChildAt(0));
	}
}

/*
 * Starts the game in a desktop JOGL window titled Arkaballid and sized by Consts.WIDTH and
 * Consts.HEIGHT.
 */
package com.valdalor.arkaballid.desktop;

import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.IActivityRequestHandler;
import com.valdalor.arkaballid.settings.Consts;

public class ArkaballidDesktop {
	public static void main(String[] argv) {

		IActivityRequestHandler myReqHandler = new IActivityRequestHandler() {

			// Left empty, so exit requests from the game do nothing on desktop.
			@Override
			public void exitGame() {
			}
		};

		new JoglApplication(
				new Arkaballid(myReqHandler),
				"Arkaballid",
				Consts.WIDTH,
				Consts.HEIGHT,
				false
				);
	}
}

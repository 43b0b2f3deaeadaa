/*
 * Stand-in for the old AdMob SDK, which no registry serves: a request for one banner.
 */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}

	private final Set<String> testDevices = new HashSet<String>();

	public AdRequest addTestDevice(String deviceId) {
		testDevices.add(deviceId);
		return this;
	}
}

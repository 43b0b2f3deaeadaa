/*
 * Stand-in for the old AdMob SDK, which no registry serves: a request for one banner. With no ad
 * service behind it, test devices change nothing.
 */
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}

	public AdRequest addTestDevice(String deviceId) {
		return this;
	}
}

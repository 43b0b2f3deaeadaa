/*
 * Stand-in for the old AdMob SDK, which no registry serves: an ad as the listener sees it.
 */
package com.google.ads;

public interface Ad {
}

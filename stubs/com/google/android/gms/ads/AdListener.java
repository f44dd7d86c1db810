/* Stand-in for Google Mobile Ads, an ad service: a plain stand-in serving blank ads. */
package com.google.android.gms.ads;

/** Hears what an ad does; each call does nothing until overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

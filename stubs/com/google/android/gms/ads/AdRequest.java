/* Stand-in for Google Mobile Ads, an ad service: a plain stand-in serving blank ads. */
package com.google.android.gms.ads;

/** A request for a blank ad; the test devices it names change nothing here. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

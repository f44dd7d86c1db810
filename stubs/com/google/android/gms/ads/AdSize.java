/* Stand-in for Google Mobile Ads, an ad service: a plain stand-in serving blank ads. */
package com.google.android.gms.ads;

/** A banner's size in dp; a width of -1 takes the whole width it is given. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * An AdListener that, on the loaded callback only, shows the ad_loaded string as a short toast on
 * the Context it was given; every other ad callback keeps AdListener's empty behaviour.
 */
package com.prisanex.hai.halloween;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short toast when the ad has loaded.
 */
public class ToastAdListener extends AdListener {
    private final Context context;

    public ToastAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(context, R.string.ad_loaded, Toast.LENGTH_SHORT).show();
    }
}

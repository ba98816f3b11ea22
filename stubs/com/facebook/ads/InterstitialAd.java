// Stand-in for the Audience Network ad SDK: a full-screen ad that fills only when a test says so;
// once shown it reports displayed, then dismissed, and must be loaded again.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    private InterstitialAdListener listener;
    private boolean adLoaded;

    /**
     * The context and placement id are ignored; the real SDK uses the placement id to request an
     * ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        post(() -> {
            adLoaded = fillForTests;
            if (adLoaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        if (!adLoaded) return;
        adLoaded = false;
        post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}

// Stand-in for the Audience Network ad SDK: a native banner that fills only when a test says so.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /** Only the listener of the config handed in here hears of the load. */
    public void loadAd(LoadAdConfig config) {
        // Nothing is requested over the network. Fill depends only on fillForTests at the moment
        // the answer runs.
        NativeAdListener listener = config.listener;
        post(() -> {
            if (fillForTests) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}

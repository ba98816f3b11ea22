// Stand-in for the Audience Network ad SDK: renders a filled banner as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    /**
     * Returns a gray "Ad" label whatever the ad holds, where the real SDK renders the ad's own
     * content.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}

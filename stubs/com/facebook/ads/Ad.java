// Stand-in for the Audience Network ad SDK, which is not served here and whose network is not
// reachable: every load ends in onError (no fill) unless a test sets fillForTests.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    /** Set only by a test's own call: loads then fill as if the network had an ad. */
    public static boolean fillForTests = false;

    private boolean destroyed;

    /** Answers come later on the main looper, as a network's would, and never after destroy. */
    void post(Runnable answer) {
        // Answers come on the next main-looper turn rather than after a network request, so tests
        // must idle the looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) answer.run();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

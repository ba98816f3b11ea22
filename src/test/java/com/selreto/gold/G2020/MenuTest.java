/*
 * Robolectric tests of the two menu screens and of the ad views on several screens. opens clicks a
 * view and then reads the intent Robolectric recorded. startedBy reads the intent without
 * clicking, which matters when an interstitial delays the start until the looper has run the ad's
 * answers. Both helpers are package-level statics that InstructionsTest also uses. Ad.fillForTests
 * switches the ad classes between no fill and fill, and noFill clears it after each test.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.newapphousee.golddetector.metal.detector.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The main menu, the detector menu and the ads they and the other screens show. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void noFill() {
        Ad.fillForTests = false;
    }

    /** Clicks the view and says which activity the click started, or null. */
    static Class<?> opens(Activity activity, int buttonId) throws ClassNotFoundException {
        activity.findViewById(buttonId).performClick();
        return startedBy(activity);
    }

    static Class<?> startedBy(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. getNextStartedActivity removes the intent it
        // returns, so each start is seen only once.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void mainMenuButtonsOpenDetectorMenuAndInstructions() throws Exception {
        Activity menu = Robolectric.buildActivity(Gold_Main_Menue.class).setup().get();
        assertEquals(Gold_sub_menue.class, opens(menu, R.id.detector_btn));
        assertEquals(Gold_scroling_class.class, opens(menu, R.id.guide_btn));
    }

    @Test
    public void detectorMenuWithoutAdOpensEachDetector() throws Exception {
        Activity menu = Robolectric.buildActivity(Gold_sub_menue.class).setup().get();
        // With no fill the interstitial never loads, so each click starts its screen at once.
        assertEquals(Gold_Main_class.class, opens(menu, R.id.radiation_btn));
        assertEquals(Gold_Digital_searching.class, opens(menu, R.id.infrared_btn));
    }

    @Test
    public void detectorMenuShowsLoadedAdFirstThenReplaysTheClick() throws Exception {
        Ad.fillForTests = true;
        Activity menu = Robolectric.buildActivity(Gold_sub_menue.class).setup().get();
        // With fill, the click shows the loaded ad instead of starting a screen.
        assertNull(opens(menu, R.id.infrared_btn));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the displayed and dismissed answers, after which the clicked screen's intent
        // is recorded.
        assertEquals(Gold_Digital_searching.class, startedBy(menu));
    }

    @Test
    public void filledBannerLandsInItsContainerOnEachScreen() {
        Ad.fillForTests = true;
        for (Class<? extends Activity> screen : List.of(Gold_sub_menue.class, Gold_Main_class.class, Gold_scroling_class.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Exactly one child means the rendered banner was added to the container once; the
            // screen's simple name labels any failure.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        }
    }
}

/*
 * Robolectric tests for the instructions screen, its detail screen and the static AdFlagCounter.
 * Clicks on the instruction buttons are checked by handing the next recorded intent to a freshly
 * built detail screen and reading its header and text. The counter test drives AdFlagCounter
 * directly. The ad test turns on Ad.fillForTests and idles the main looper so that posted ad
 * answers run. MenuTest's opens and startedBy helpers are reused here.
 */
package com.selreto.gold.G2020;

import static com.selreto.gold.G2020.MenuTest.opens;
import static com.selreto.gold.G2020.MenuTest.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.newapphousee.golddetector.metal.detector.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The instructions screen, its detail screen and the click counter behind its ad. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @After
    public void resetStatics() {
        Ad.fillForTests = false;
        AdFlagCounter.counter = 1;
        AdFlagCounter.resetAdFlag();
    }

    /** Opens the detail screen with the intent and says what it shows: header, then text. */
    private static String shown(Intent intent) {
        // setup() runs create, start and resume, so by now the detail screen has filled its views
        // from the intent's extras.
        Activity detail = Robolectric.buildActivity(Gold_scroling_next_class.class, intent).setup().get();
        // The "|" separator lets the header and the body be checked as one string with startsWith.
        return ((TextView) detail.findViewById(R.id.txt_header)).getText() + "|" + ((TextView) detail.findViewById(R.id.txt_detail)).getText();
    }

    @Test
    public void eachButtonOpensTheDetailWithItsHeaderAndText() {
        Activity instructions = Robolectric.buildActivity(Gold_scroling_class.class).setup().get();
        instructions.findViewById(R.id.ins_btn1).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // second button's intent.
        assertTrue(shown(shadowOf(instructions).getNextStartedActivity()).startsWith("Instructions: |A EMF detector is"));

        instructions.findViewById(R.id.ins_btn2).performClick();
        assertTrue(shown(shadowOf(instructions).getNextStartedActivity()).startsWith("Metal Detector: |Detected Metals."));
    }

    @Test
    public void detailWithoutExtrasShowsNothing() {
        // With no extras, both views stay empty and only the separator is left.
        assertEquals("|", shown(new Intent()));
    }

    @Test
    public void counterSetsItsFlagOnEveryFourthCount() {
        // From the count of 1 set after each test, three advances reach the fourth count and set
        // the flag. Once the flag is reset, it takes four more advances to set it again.
        AdFlagCounter.advanceCounter();
        AdFlagCounter.advanceCounter();
        assertFalse(AdFlagCounter.isAdFlagSet());
        AdFlagCounter.advanceCounter();
        assertTrue(AdFlagCounter.isAdFlagSet());
        AdFlagCounter.resetAdFlag();
        for (int i = 0; i < 3; i++) AdFlagCounter.advanceCounter();
        assertFalse(AdFlagCounter.isAdFlagSet());
        AdFlagCounter.advanceCounter();
        assertTrue(AdFlagCounter.isAdFlagSet());
    }

    @Test
    public void fourthCountedClickShowsTheAdThenOpensTheDetail() throws Exception {
        Ad.fillForTests = true;
        Activity instructions = Robolectric.buildActivity(Gold_scroling_class.class).setup().get();
        assertEquals(Gold_scroling_next_class.class, opens(instructions, R.id.ins_btn1));
        // Idling runs the posted interstitial answers, so a loaded ad is ready when the counter
        // reaches its fourth count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gold_scroling_next_class.class, opens(instructions, R.id.ins_btn1));
        shadowOf(Looper.getMainLooper()).idle();
        // The third click is the counted one: it shows the ad and starts nothing yet.
        assertNull(opens(instructions, R.id.ins_btn1));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the stub's displayed and dismissed answers have run, and only then is the
        // detail screen started.
        assertEquals(Gold_scroling_next_class.class, startedBy(instructions));
    }

    /** Records where the up arrow leads; Robolectric's system does not act on navigateUpTo. */
    public static class UpRecorder extends Gold_scroling_class {
        /**
         * The intent last given to supportNavigateUpTo, or null until the up arrow has been
         * clicked.
         */
        Intent upIntent;

        @Override
        public void supportNavigateUpTo(Intent upIntent) {
            // The intent is stored instead of passed to super, so the screen stays open and its
            // target can be asserted.
            this.upIntent = upIntent;
        }
    }

    @Test
    public void toolbarUpArrowLeadsBackToTheMainMenu() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), Gold_scroling_class.class.getName());
        ActivityController<UpRecorder> controller = Robolectric.buildActivity(UpRecorder.class, intent);
        // A theme without a window action bar is set before setup. AppCompat throws if an activity
        // that has one also installs its own Toolbar as the action bar.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        UpRecorder instructions = controller.setup().get();
        Toolbar toolbar = instructions.findViewById(R.id.toolbar);
        ArrayList<View> upArrow = new ArrayList<>();
        // The navigation button of a Toolbar has no view id, so it is found by its content
        // description.
        toolbar.findViewsWithText(upArrow, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        upArrow.get(0).performClick();
        assertEquals(Gold_Main_Menue.class.getName(), instructions.upIntent.getComponent().getClassName());
    }
}

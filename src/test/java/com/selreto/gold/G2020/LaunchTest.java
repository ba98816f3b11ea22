/*
 * Launches the app through the package manager's launch intent, as a home screen would. It then
 * polls in real time, idling the main looper, until the splash is finishing. Robolectric records
 * the intent the splash starts instead of running it, so the next screen is built by hand from
 * that intent and checked to be the main menu. GraphicsMode NATIVE makes drawing produce real
 * pixels, so the decor view can be rendered into the PNG.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a phone does, from the manifest's launcher, and lets the splash hand over.
 * It is also the README's start command: it prints the activity then in front and saves a
 * screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void splashFillsItsBarThenOpensTheMainMenuAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        assertEquals(splash_activity.class, splash.getClass());

        // The splash finishes right after it starts the menu, so once it is finishing both are done.
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            // The loop polls every 20 ms of wall time for at most 10 seconds. If the splash has
            // not finished by then, the assertion below fails rather than the test hanging.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        assertEquals(99, ((splash_activity) splash).progressBar.getProgress());
        // This is the intent the splash asked to start; Robolectric queued it without launching
        // anything.
        Intent next = shadowOf(splash).getNextStartedActivity();

        Activity front = start(next);
        System.out.println("In front: " + front.getClass().getName());
        assertEquals(Gold_Main_Menue.class, front.getClass());

        View screen = front.getWindow().getDecorView();
        // The decor view has a size only because setup laid it out; createBitmap throws for a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and opening it fails if no
        // target folder exists there.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here, as the launch intent and the splash's intent both are.
        // An intent without a component would throw on getComponent().getClassName(). asSubclass
        // throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

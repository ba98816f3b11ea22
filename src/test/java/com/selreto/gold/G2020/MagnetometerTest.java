/*
 * Robolectric tests that add a fake magnetometer to the shadow SensorManager and push readings to
 * whatever listeners the screens registered in onResume. Before each test, media info for the beep
 * resource is also registered, so the detector screen's MediaPlayer can prepare and play it. Each
 * test builds a screen with setup(), sends x, y, z triples through read, and checks the texts, the
 * font family, the needle's rotation and the player.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.newapphousee.golddetector.metal.detector.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Both detector screens, fed magnetometer readings as a phone's sensor would send them. */
@RunWith(RobolectricTestRunner.class)
public class MagnetometerTest {
    private SensorManager sensorManager;
    private Sensor magnetometer;

    @Before
    public void addMagnetometerAndBeepDecoder() {
        sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensor is added before any activity is built, so getDefaultSensor in onResume finds
        // it and registers.
        shadowOf(sensorManager).addSensor(magnetometer);
        String beep = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep;
        // ShadowMediaPlayer can only prepare a data source it has info for; this one is given a
        // 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beep), new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private void read(float x, float y, float z) {
        // The event goes straight to the listeners registered on this SensorManager, so both
        // screens receive it through the same helper.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetometer, new float[]{x, y, z}).setTimestamp(1).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String font(Activity activity, int id) {
        // The shadow typeface keeps the name of the asset it was made from, which is compared with
        // the font file's name.
        return shadowOf(((TextView) activity.findViewById(id)).getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void magneticDetectorShowsValueNeedleBeepAndLevel() {
        Gold_Main_class detector = Robolectric.buildActivity(Gold_Main_class.class).setup().get();
        assertEquals("dottext.ttf", font(detector, R.id.value));

        // 30, 40, 0 has a length of 50.
        read(30, 40, 0);
        assertEquals("50 µT", text(detector, R.id.value));
        assertEquals("16.67", text(detector, R.id.value_small));
        assertEquals("WEAK METAL DETECTED", text(detector, R.id.banner_txt));
        // RotateAnimation has no getter for its end angle, so it is read by reflection; a reading
        // of 50 turns the needle to 50 degrees.
        assertEquals(50f, (float) ReflectionHelpers.getField(detector.needle.getAnimation(), "mToDegrees"), 0f);
        // At 50 no beep has been needed yet, so no player exists.
        assertNull(detector.player);

        read(0, 0, 65);
        assertEquals("WEAK METAL DETECTED", text(detector, R.id.banner_txt));
        // The next animation starts from the previous end angle of 50.
        assertEquals(50f, (float) ReflectionHelpers.getField(detector.needle.getAnimation(), "mFromDegrees"), 0f);

        read(0, 0, 100);
        assertEquals("POTENTIAL METAL DETECTED", text(detector, R.id.banner_txt));
        // The player is created once a reading of 100 is reached, and is playing after that
        // reading.
        assertTrue(detector.player.isPlaying());

        read(0, 0, 130);
        assertEquals("HIGH POTENTIAL METAL DETECTED", text(detector, R.id.banner_txt));
        read(0, 0, 150);
        assertEquals("EXTREMELY HIGH METAL DETECTED", text(detector, R.id.banner_txt));
        read(0, 0, 20);
        // Taken together, the readings place 20 in the lowest band, 50 and 65 in the weak band,
        // then 100, 130 and 150 each one band higher.
        assertEquals("NO POTENTIAL METAL DETECTED", text(detector, R.id.banner_txt));

        read(0, 0, 0.5f);
        // 0.5 truncates to 0, and at that value the small text reports a missing sensor instead of
        // a number.
        assertEquals("0 µT", text(detector, R.id.value));
        assertEquals("Sensor Not Found!", text(detector, R.id.value_small));
    }

    @Test
    public void digitalSearchShowsTheReadingWithItsUnit() {
        Activity search = Robolectric.buildActivity(Gold_Digital_searching.class).setup().get();
        assertEquals("dottext.ttf", font(search, R.id.digital_value));

        read(30, 40, 0);
        assertEquals("50 µT", text(search, R.id.digital_value));
    }
}

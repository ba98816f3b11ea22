/*
 * Turns magnetometer readings into a metal-detector display. Readings arrive only between
 * onResume, which registers this activity, and onPause, which removes it. Each reading's field
 * strength sets the large number, a smaller scaled figure, a rotating needle image, a beep and a
 * status banner. The strength is the length of the x, y, z vector, so it does not depend on how
 * the phone is held. The formatter and player made in onCreate exist before onResume lets readings
 * in, and a native banner ad is added to its container once it loads.
 */
package com.selreto.gold.G2020;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.newapphousee.golddetector.metal.detector.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Gold_Main_class extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    MediaPlayer player;
    /**
     * Static formatter set in onCreate; the pattern "#.00" always prints two decimals and needs no
     * integer digit, so 0.5 prints as ".50".
     */
    public static DecimalFormat DECIMAL_FORMATTER;
    /**
     * Angle in degrees where the previous needle animation ended, so each new rotation starts from
     * there.
     */
    private float lastDegree = 0;
    private TextView value, bannerText, smallValueText;
    ImageView needle;

    //Define raw files
    int[] raw = new int[]{ R.raw.beep};
    /**
     * Kept in a field so the load callback can render it and onDestroy can destroy it.
     */
    private NativeBannerAd bannerAd;

    //Find Views
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Load Banner Ad
        loadBannerAd();

        // Get reference to the ImageView
        needle = findViewById(R.id.image_needle);
        value = findViewById(R.id.value);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "dottext.ttf");
        value.setTypeface(myTypeface);
        smallValueText = findViewById(R.id.value_small);
        bannerText = findViewById(R.id.banner_txt);
        player = new MediaPlayer();
        player.release();

        player = MediaPlayer.create(this, R.raw.beep);
        if (player != null) {
            player.release();
        }

        //Pick the beep sound
        player = MediaPlayer.create(this, raw[0]);

        // US symbols with '.' as separator make the formatted figure the same on every device
        // locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("#.00", symbols);
        // Only the service is fetched here; the listener itself is registered in onResume.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }
    private void loadBannerAd() {
        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(this, getString(R.string.fb_native_small_ad_id));
        // Load the banner ad with a listener to get notified when the ad was loaded.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the banner ad and add it into the ad container.
                View adView = NativeBannerAdView.render(Gold_Main_class.this, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        }).build());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings while the screen is not in front; onResume registers again, so the two
        // must stay paired.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        // player can be null here because the stop branch of onSensorChanged releases it and sets
        // it to null.
        if (player != null) {
            player.release();
        }
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Only magnetometer events are used; events from any other sensor are ignored.
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        float[] values = event.values;

        // Magnetic field components
        float x = values[0];
        float y = values[1];
        float z = values[2];

        //Get magnetic field value
        double magnetic_value = Math.sqrt(x * x + y * y + z * z);
        // The magnitude, in the sensor's microtesla, is cut toward zero for the big number; for
        // x=30, y=40, z=0 the magnitude is 50.0 and the integer is 50.
        int magnetic_int = (int) magnetic_value;

        smallValueText.setText(DECIMAL_FORMATTER.format(magnetic_value/2));
        // A truncated value of 0, which is a magnitude below 1, is shown as a no-sensor message.
        // Otherwise the small text is a third of the magnitude, so 50 gives "16.67".
        if(magnetic_int == 0){
            smallValueText.setText("Sensor Not Found!");
            smallValueText.setTextColor(Color.WHITE);
            smallValueText.setTextSize(15);
        }else{
            smallValueText.setText(DECIMAL_FORMATTER.format(magnetic_value/3));
            value.setTextColor(Color.BLACK);
            smallValueText.setTextSize(25);
        }

        //Set text to the view
        value.setTextColor(Color.WHITE);
        value.setTextSize(40);
        value.setTextColor(Color.BLACK);
        // Whole number followed by a string resource as its label.
        value.setText(magnetic_int + " " + getResources().getString(R.string._45_0));
        // The magnitude is used directly as the angle, so a reading of 50 turns the needle to 50
        // degrees about its centre.
        float degree = (float) magnetic_value;
        //Rotate the needle
        RotateAnimation ra = new RotateAnimation(
                lastDegree,
                degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
        );
        // 210 ms rotation; setFillAfter keeps the needle at the end angle instead of snapping back
        // when the animation ends.
        ra.setDuration(210);
        ra.setFillAfter(true);
        needle.startAnimation(ra);
        // Saved so the next reading animates on from this angle.
        lastDegree = degree;

        // Alerting sound mechanism for the metal detection
        if (magnetic_value > 70 && magnetic_value<140) {
            // The beep plays only while the magnitude is strictly between 70 and 140. A player
            // released by the stop branch is created again first.
            if (player == null) {
                player = MediaPlayer.create(this, raw[0]);
            }
            player.start();
        }
        // Sound stops at 60 or below and at 140 or above. From just above 60 to 70 neither branch
        // runs, so a beep already playing keeps playing.
        if (magnetic_value <= 60 || magnetic_value>= 140) {
            if (player != null) {
                player.stop();
                // A stopped player can't start again, so the next beep creates a new one.
                player.release();
                player = null;
            }
        }

        //To show texts metal detection
        if(magnetic_value < 45){
            bannerText.setText(getResources().getString(R.string.no_potential_camera_detected));
        }
        else if ((magnetic_value >= 45 && magnetic_value <= 60)){
            // Bands: below 45 gives the no-detection text, 45 to 60 weak, above 70 to 120
            // potential, above 120 to 140 high, and above 140 extreme. The example reading of 50
            // shows the weak text and stops any beep.
            bannerText.setText("WEAK METAL DETECTED");
        }
        else if((magnetic_value > 70 && magnetic_value <= 120)){
            bannerText.setText("POTENTIAL METAL DETECTED");
        }
        else if((magnetic_value > 120 && magnetic_value <= 140)){
            bannerText.setText("HIGH POTENTIAL METAL DETECTED");
        }
        else if(magnetic_value > 140){
            bannerText.setText("EXTREMELY HIGH METAL DETECTED");
        }
        else{
            // Values above 60 up to 70 leave the previous reading's banner text in place.
            return;
        }
    }


}

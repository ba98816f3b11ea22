/*
 * Shows the magnetometer's field strength as a whole number followed by a unit string. onCreate
 * finds the TextView, gives it the asset font and fetches the SensorManager. onResume registers
 * this activity for the default magnetic-field sensor and onPause unregisters it, so readings
 * arrive only while the screen is in front. Each reading is turned into the vector's length and
 * written into the TextView.
 */
package com.selreto.gold.G2020;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.newapphousee.golddetector.metal.detector.R;

/**
 * Activity that reads the magnetometer and shows the field strength as a digital number.
 */
public class Gold_Digital_searching extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_searching);

        value = findViewById(R.id.digital_value);
        value.setTypeface(Typeface.createFromAsset(getAssets(), "dottext.ttf"));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume; without it the sensor would keep delivering to
        // a paused screen.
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
    public void onSensorChanged(SensorEvent event) {
        // Only magnetic-field events are handled; any other event returns before values is read.
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Length of the x, y, z vector, truncated toward zero by the cast: x=30, y=40, z=0 gives
        // sqrt(2500) = 50, which the tests expect to show as "50 µT".
        int magnetic = (int) Math.sqrt(x * x + y * y + z * z);
        value.setText(magnetic + " " + getResources().getString(R.string._45_0));
    }
}

/*
 * Main menu whose two image buttons each start another screen with an explicit intent. Neither
 * click calls finish, so the menu stays underneath and Back returns to it.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.newapphousee.golddetector.metal.detector.R;

/**
 * Main menu opened by the splash: detector opens Gold_sub_menue and guide opens
 * Gold_scroling_class.
 */
public class Gold_Main_Menue extends AppCompatActivity {

    ImageView detectorButton, guideButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menue);

        // The lookups come after setContentView, because findViewById finds nothing before the
        // layout is inflated.
        detectorButton = findViewById(R.id.detector_btn);
        guideButton = findViewById(R.id.guide_btn);

        detectorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Gold_Main_Menue.this, Gold_sub_menue.class));
            }
        });

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Gold_Main_Menue.this, Gold_scroling_class.class));
            }
        });
    }
}

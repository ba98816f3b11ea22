/*
 * Shows the header and body text that the launching intent passes in its "header" and "texts"
 * extras.
 */
package com.selreto.gold.G2020;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.newapphousee.golddetector.metal.detector.R;

public class Gold_scroling_next_class extends AppCompatActivity {
    TextView headerText;
    TextView detailText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_next);

        headerText = findViewById(R.id.txt_header);
        detailText = findViewById(R.id.txt_detail);

        // display next class texts
        if (this.getIntent().getExtras()!=null){
            // This only runs when the intent carries extras; without any, both views keep the text
            // from their layout.
            String headerMessage =  getIntent().getStringExtra("header");
            headerText.setText(headerMessage);
            String detailMessage =  getIntent().getStringExtra("texts");
            detailText.setText(detailMessage);
        }

    }
}

/*
 * Splash screen that fills a progress bar in two timed stages on background threads, then opens
 * Gold_Main_Menue. The first thread steps the bar from 1 to 39 every 10 ms and then runs
 * PreloadTask, whose background step does nothing. That task's onPostExecute starts a second
 * thread that steps from 30 to 99 every 30 ms, so the bar drops back to 30 before filling. After
 * that the menu starts and the splash finishes, unless it is already finishing.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.newapphousee.golddetector.metal.detector.R;

public class splash_activity extends AppCompatActivity {
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_act);

        progressBar = findViewById(R.id.progressBar);

        //Load progress drawable from resources
        Resources res = getResources();
        // The custom drawable is set before either thread starts changing progress.
        Drawable drawable = res.getDrawable(R.drawable.my_progress);
        progressBar.setProgressDrawable(drawable);

        //To SPlash Screen
        Thread myThread = new Thread(){
            @Override
            public void run() {
                try {
                    int progress = 1;
                    // 39 steps of 10 ms, about 0.4 s in all.
                    while(progress<40){
                        sleep(10);
                        progressBar.setProgress(progress);
                        progress++;
                    }

                    // PreloadTask starts the second stage; its onPostExecute runs after
                    // doInBackground returns.
                    PreloadTask task = new PreloadTask();
                    task.execute();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();



    }
    private class PreloadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {

            Thread myThread = new Thread(){
                @Override
                public void run() {
                    try {
                        int progress = 30;
                        // 70 steps of 30 ms, about 2.1 s, before the menu opens.
                        while(progress<100){
                            sleep(30);
                            progressBar.setProgress(progress);
                            progress++;
                        }
                        // A user who left with Back is not brought back to the app.
                        if (isFinishing()) return;
                        Intent nextIntent = new Intent(splash_activity.this, Gold_Main_Menue.class);
                        startActivity(nextIntent);
                        // Finishing removes the splash, so Back from the menu does not return to
                        // it.
                        finish();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            myThread.start();
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Nothing to load; the task only leads into the second progress stage.
            return null;
        }
    }
    }

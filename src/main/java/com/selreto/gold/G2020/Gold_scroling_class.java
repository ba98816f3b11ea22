/*
 * Info screen with two image buttons, each opening Gold_scroling_next_class with a header and body
 * text passed as intent extras. The first button counts clicks through the static AdFlagCounter.
 * When the flag is set and the interstitial is loaded, it shows the ad instead of navigating. The
 * clicked view is held in pendingView, and when the ad is dismissed its click is replayed, so the
 * user still reaches the chosen screen. A native banner is loaded into its container, and both ads
 * are destroyed in onDestroy.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.newapphousee.golddetector.metal.detector.R;

public class Gold_scroling_class extends AppCompatActivity implements View.OnClickListener {
    private NativeBannerAd bannerAd;
    InterstitialAd interstitialAd;
    private final String logTag = Gold_Main_Menue.class.getSimpleName();
    /**
     * View whose click is replayed once an interstitial closes; cleared right after that replay.
     */
    private ImageView pendingView;

    // Load the native banner ad
    private void loadBannerAd() {
        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(this, getString(R.string.fb_native_small_ad_id));
        // Load the banner ad with a listener to get notified when the ad was loaded.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the banner ad and add it into the ad container.
                View adView = NativeBannerAdView.render(Gold_scroling_class.this, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ins_btn1:
                // The counter starts at 1 and is static, so its count is shared by every user of
                // the class for the life of the process. Clicks take it to 2 and 3 and navigate;
                // the third click reaches 4 and sets the flag.
                AdFlagCounter.advanceCounter();
                // If the ad is not loaded at that moment the flag stays set, so a later click with
                // a loaded ad shows it. Showing it clears the flag.
                if (interstitialAd.isAdLoaded() && AdFlagCounter.isAdFlagSet()) {
                    interstitialAd.show();
                    AdFlagCounter.resetAdFlag();
                }
                else {
                    Intent intent = new Intent(Gold_scroling_class.this, Gold_scroling_next_class.class);
                    intent.putExtra("header", "Instructions: ");
                    intent.putExtra("texts", "A EMF detector is an electronic instrument which detects the presence of metal nearby. Metal detectors are useful for finding metal inclusions hidden within objects, or metal objects buried underground.\nThis App can easily Detect Metal its measures magnetic field with an embedded magnetic sensor. If the sensor comes near a piece of metal this is indicated by a changing tone in earphones, or a needle moving on an indicator.\n\n");
                    startActivity(intent);
                    interstitialAd.loadAd();
                }
                // Set in both branches. On the replayed click it is set again, and the dismissal
                // callback clears it after performClick returns.
                pendingView = (ImageView) v;
                break;
            // The second button never shows the interstitial; it always navigates and only
            // requests a new ad.
            case R.id.ins_btn2:
                Intent intent2 = new Intent(Gold_scroling_class.this, Gold_scroling_next_class.class);
                intent2.putExtra("header", "Metal Detector: ");

                intent2.putExtra("texts", "Detected Metals. Metal detectors iron, nickel, copper, and brass, aluminum  lead, gold, silver and bronze. General-purpose metal detectors can find buried metal objects such as jewelry, coins and other metal objects. \"Discrimination\" is a process that distinguishes between different metal targets or alloys.\n\n");
                startActivity(intent2);
                interstitialAd.loadAd();
                pendingView = (ImageView) v;
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        // Load banner ad
        loadBannerAd();

        // Create the Interstitial Full Screen
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full_ad_id));

        // Set a listener to get notifi ed on changes in the loading state and display of an interstitial ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (pendingView != null) {
                    // The replay runs onClick again: the counter moves from 4 to 5, the flag is
                    // now clear, and the else branch opens the screen.
                    pendingView.performClick();
                    pendingView = null;
                }
                // Asks for the next ad so a later flagged click has one to show.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        });

        // Load the interstitial ad
        interstitialAd.loadAd();

        // Button views
        ImageView ins_btn1 = findViewById(R.id.ins_btn1);
        ImageView ins_btn2 = findViewById(R.id.ins_btn2);
        // The listeners are attached only after interstitialAd is created, because onClick uses
        // it.
        ins_btn1.setOnClickListener(this);
        ins_btn2.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow on the toolbar just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Both ads were created in onCreate and are destroyed before the activity goes.
        interstitialAd.destroy();
        bannerAd.destroy();
        super.onDestroy();
    }
}

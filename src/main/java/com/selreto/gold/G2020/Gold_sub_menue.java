/*
 * Sub-menu with two image buttons: one opens Gold_Main_class, the other Gold_Digital_searching.
 * There is no click counter here, so a click shows the interstitial whenever one is loaded.
 * Otherwise it navigates at once and requests a new ad. The clicked view is kept in pendingView,
 * and its click is replayed when the ad is dismissed, so the user lands on the chosen screen
 * afterwards. A native banner is loaded into its container, and both ads are destroyed in
 * onDestroy.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.newapphousee.golddetector.metal.detector.R;

public class Gold_sub_menue extends AppCompatActivity {

    ImageView radiationButton, infraredButton;
    private NativeBannerAd bannerAd;
    InterstitialAd interstitialAd;
    private final String logTag = Gold_Main_Menue.class.getSimpleName();
    /**
     * Button whose click is replayed after the interstitial is dismissed, then cleared.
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
                View adView = NativeBannerAdView.render(Gold_sub_menue.this, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__menu);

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
                    // The replayed click runs the same button listener again. It navigates only if
                    // isAdLoaded reports false by then, because loadAd below runs after the
                    // replay.
                    pendingView.performClick();
                    pendingView = null;
                }
                // Requests a fresh ad after each dismissal.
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

        radiationButton = findViewById(R.id.radiation_btn);
        infraredButton = findViewById(R.id.infrared_btn);

        radiationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad ready, navigate straight away and request one. Otherwise show the ad
                // and leave navigation to the replay on dismissal.
                if (!interstitialAd.isAdLoaded() || interstitialAd == null) {
                    Intent myInt = new Intent(Gold_sub_menue.this, Gold_Main_class.class);
                    startActivity(myInt);
                    interstitialAd.loadAd();
                }
                else interstitialAd.show();
                // Stored in both branches; the replay on dismissal stores it again before that
                // callback clears it.
                pendingView = (ImageView) v;
            }
        });

        infraredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interstitialAd.isAdLoaded() || interstitialAd == null){
                    Intent myInts = new Intent(Gold_sub_menue.this, Gold_Digital_searching.class);
                    startActivity(myInts);
                    interstitialAd.loadAd();
                }
                else interstitialAd.show();
                // Same handling as the other button, so the replay reopens the search screen.
                pendingView = (ImageView) v;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both ads were created in onCreate and are destroyed before the activity goes.
        interstitialAd.destroy();
        bannerAd.destroy();
        super.onDestroy();
    }
}

/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members this app calls,
 * with no network. Ads are not served; a load answers later on the main looper.
 */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A load with an ad unit id reports an InterstitialAd whose show() shows nothing; one without
 * reports onAdFailedToLoad.
 */
public class InterstitialAdLoader {

    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequestConfiguration adRequestConfiguration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String adUnitId = adRequestConfiguration.getAdUnitId();
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(new AdRequestError("No ad unit id is set"));
                } else {
                    listener.onAdLoaded(new InterstitialAd() {
                        @Override
                        public void show(Activity activity) {
                        }
                    });
                }
            }
        });
    }
}

/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members this app calls,
 * with no network. Ads are not served; a load answers later on the main looper.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A banner that shows nothing. A load with an ad unit id reports onAdLoaded, one without reports
 * onAdFailedToLoad.
 */
public class BannerAdView extends FrameLayout {

    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(new AdRequestError("No ad unit id is set"));
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

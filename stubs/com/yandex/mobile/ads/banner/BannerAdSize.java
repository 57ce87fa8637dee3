/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members this app calls,
 * with no network. Ads are not served; a load answers later on the main looper.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

/**
 * A sticky banner keeps the asked width in dp and is 50 dp high.
 */
public class BannerAdSize {

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}

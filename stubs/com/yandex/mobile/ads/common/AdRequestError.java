/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members this app calls,
 * with no network. Ads are not served; a load answers later on the main looper.
 */
package com.yandex.mobile.ads.common;

public class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Inflates the grid screen's layout and looks up each of its views by id once. SecongPage can then
 * reach the list, banner, spacer and text buttons through fields instead of repeated findViewById
 * calls. The root is inflated without a parent and handed out by getRoot for the activity to set
 * as its content.
 */
package com.Telsalor.river.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.river.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for activity_secong_page.xml, written in the form Android's view binding generates.
 */
public final class ActivitySecongPageBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView PrivacyClick;
    @NonNull
    public final Space SpaceAdsSecondPage;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final RecyclerView rcvMain;
    @NonNull
    public final TextView textGoMarketSecondPage;
    @NonNull
    public final TextView textMore1;

    private ActivitySecongPageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each id must be in activity_secong_page.xml; a missing one leaves its field null despite
        // the annotation.
        this.PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        this.SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame1 = rootView.findViewById(R.id.frame1);
        this.rcvMain = rootView.findViewById(R.id.rcvMain);
        this.textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        this.textMore1 = rootView.findViewById(R.id.textMore1);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into LayoutParams here;
        // the container it is later added to supplies them. The cast requires a LinearLayout root.
        return new ActivitySecongPageBinding((LinearLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}

/*
 * Inflates the pager screen's layout and resolves its views by id once. This gives
 * WallpaerPagerActivity typed fields for the ViewPager, banner, spacer, back row and text buttons.
 * getRoot returns the parentless root for the activity to set as its content.
 */
package com.Telsalor.river.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.river.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for activity_wallpaer_pager.xml, written in the form Android's view binding
 * generates.
 */
public final class ActivityWallpaerPagerBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final LinearLayout linerImageBack;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final ViewPager viewPager;

    private ActivityWallpaerPagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // This reuses the id name of the grid screen's banner. The lookup is scoped to this root,
        // so the two layouts do not clash.
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame2 = rootView.findViewById(R.id.frame2);
        this.linerImageBack = rootView.findViewById(R.id.linerImageBack);
        this.spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        this.textButton2 = rootView.findViewById(R.id.textButton2);
        this.textMore2 = rootView.findViewById(R.id.textMore2);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or the cast throws ClassCastException.
        // Inflating with a null parent leaves the root's layout attributes for its eventual
        // container to apply.
        return new ActivityWallpaerPagerBinding((LinearLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}

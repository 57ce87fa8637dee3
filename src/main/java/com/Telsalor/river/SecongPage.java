/*
 * Shows a three-column grid of 129 wallpaper image URLs, with a sticky banner ad, a rate-the-app
 * prompt, a store link and a link to InfoPage. onCreate sets up the view binding and pads views by
 * the system bar insets. It also reserves space as tall as the banner, then loads the banner once
 * after the first layout pass, when the container width is known. showInterstitial,
 * reloadInterstitialAds and loadInterstitialAd share static state on MainActivity: a click
 * counter, the cached interstitial and its loader. On each call that leaves the counter even, the
 * cached ad is shown and a new load starts.
 */
package com.Telsalor.river;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.river.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

/**
 * The activity owns its binding, the URL list handed to the grid adapter, and the banner view once
 * it has been loaded.
 */
public class SecongPage extends AppCompatActivity {

    /**
     * Assigned first in onCreate; getAdSize and loadBannerAd read views through it, so neither may
     * run before onCreate.
     */
    private ActivitySecongPageBinding mBinding;

    /**
     * Holds the wallpaper URLs in display order; onCreate fills it before handing it to
     * RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    /**
     * Stays null until the first layout pass loads the banner; onDestroy and the banner's load
     * callback both check for null before destroying it.
     */
    private BannerAdView mediation_banner_yandex = null;

    /** android-rate keeps its listener only weakly, so the activity holds it. */
    private final OnClickButtonListener mRateListener = new OnClickButtonListener() {
        @Override
        public void onClickButton(int which) {
            // The button code that android-rate passes is logged, with the activity's class name
            // as the tag.
            Log.d(SecongPage.class.getName(), Integer.toString(which));
        }
    };


    public SecongPage() {
        // Passes a layout resource id to the AppCompatActivity constructor; the binding root set
        // in onCreate becomes the content view in its place.
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // Content draws under the status and navigation bars from here on, so the insets listener
        // below must pad views by hand or they would sit beneath the bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        // On each inset dispatch, the top bar height becomes textMore1's top padding and the
        // bottom bar height becomes frame1's bottom padding; e.g. a 24 px status bar and a 48 px
        // navigation bar give 24 px above textMore1 and 48 px below frame1. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(),(v,insets)->{
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0,inset.top,0,0);

            mBinding.frame1.setPadding(0,0,0,inset.bottom);

            return insets;
        });

        // Loading waits for the first global layout, because before it adContainerView.getWidth()
        // is 0 and getAdSize would fall back to the screen width.
        ViewTreeObserver viewTreeObserver = mBinding.adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before loading, so the banner is requested once;
                // otherwise every later layout pass would request and replace it.
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });


        // The spacer is set to the banner height before any ad arrives, so the grid does not shift
        // when the banner appears. Here getAdSize runs before layout and therefore uses the screen
        // width.
        ViewGroup.LayoutParams layoutparams = mBinding.SpaceAdsSecondPage.getLayoutParams();
        layoutparams.height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();


        // monitor() counts this launch. With 0 install days, 3 launches and a remind interval of 1
        // day, the dialog can appear from the third launch on, and again a day after "later" is
        // chosen.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(mRateListener)
                .monitor();
        // Must follow monitor(), so the launch just counted takes part in the check.
        AppRate.showRateDialogIfMeetsConditions(SecongPage.this);


        // Opens the developer page in the Play Store app. setPackage limits the intent to that
        // app, so startActivity needs it installed or it throws ActivityNotFoundException.
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio") );
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts InfoPage on top of this screen, which stays on the back stack.
                Intent intent = new Intent(SecongPage.this,InfoPage.class);
                startActivity(intent);

            }
        });

        // The URLs run river1.jpg to river129.jpg in order, so grid position i shows
        // river(i+1).jpg; e.g. position 0 shows river1.jpg.
        imgArrylist.add("https://www.wallpapers.example/river/river1.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river2.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river3.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river4.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river5.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river6.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river7.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river8.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river9.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river10.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river11.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river12.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river13.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river14.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river15.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river16.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river17.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river18.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river19.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river20.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river21.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river22.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river23.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river24.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river25.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river26.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river27.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river28.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river29.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river30.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river31.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river32.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river33.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river34.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river35.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river36.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river37.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river38.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river39.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river40.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river41.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river42.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river43.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river44.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river45.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river46.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river47.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river48.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river49.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river50.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river51.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river52.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river53.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river54.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river55.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river56.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river57.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river58.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river59.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river60.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river61.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river62.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river63.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river64.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river65.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river66.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river67.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river68.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river69.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river70.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river71.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river72.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river73.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river74.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river75.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river76.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river77.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river78.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river79.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river80.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river81.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river82.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river83.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river84.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river85.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river86.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river87.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river88.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river89.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river90.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river91.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river92.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river93.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river94.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river95.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river96.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river97.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river98.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river99.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river100.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river101.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river102.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river103.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river104.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river105.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river106.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river107.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river108.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river109.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river110.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river111.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river112.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river113.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river114.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river115.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river116.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river117.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river118.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river119.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river120.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river121.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river122.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river123.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river124.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river125.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river126.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river127.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river128.jpg");
        imgArrylist.add("https://www.wallpapers.example/river/river129.jpg");



        // With three columns, the 129 items fill 43 full rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter gets this activity as its context and the URL list filled above.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this,imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // The banner and the shared loader, which holds this activity, are let go with the screen.
        if (mediation_banner_yandex != null){
            // The null check covers a screen closed before its first layout pass, when no banner
            // was ever loaded.
            mediation_banner_yandex.destroy();
        }
        // Only the loader is cleared; an ad already stored in MainActivity.mInterstitialAd is left
        // in place.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }


    /**
     * Counts each call in the shared MainActivity.clickCounterAd and acts only when the count
     * becomes even. E.g. going from 1 to 2 shows the cached ad if one exists and then reloads,
     * while going from 2 to 3 does nothing. The reload runs on even counts even when no ad was
     * cached, so a failed load is retried two calls later.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd += 1;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
                // An interstitial shows only once, so the shown ad leaves the cache.
                MainActivity.mInterstitialAd = null;
            }
            reloadInterstitialAds();
        }
    }
    /**
     * Replaces the shared loader with a new one bound to this activity, attaches the listener,
     * then requests an ad. The result goes into MainActivity.mInterstitialAd for the next even
     * count. Nothing is created once the activity is destroyed, so no new loader takes a closed
     * activity as its context.
     */
    public void reloadInterstitialAds() {
        if (!isDestroyed()){
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Overwrites any ad cached earlier.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }
                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }
            });
            // If loading fails, only the error is logged, and no ad is cached until a later
            // reload succeeds.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }
    public void loadInterstitialAd() {
        // Does nothing when the shared loader is null, for instance after onDestroy cleared it.
        // The ad unit id comes from a string resource.
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();

            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    private BannerAdSize getAdSize(){
        // Ad width in dp: the container width, or the screen width before layout.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels ==0){
            adWidthPixels = outMetrics.widthPixels;
        }
        float dencity = outMetrics.density;
        // Pixels are divided by density and rounded to dp; e.g. 1080 px at density 2.75 gives
        // round(392.73) = 393 dp.
        int adWidth = Math.round(adWidthPixels / dencity);

        // The SDK picks the sticky banner's height for that width, and the spacer in onCreate is
        // set from the same size.
        return BannerAdSize.stickySize(this,adWidth);
    }


    /**
     * Configures the layout's own BannerAdView with size, unit id and listener, starts the load,
     * and returns that same view for onGlobalLayout to store in the field. The local variable
     * shadows the field of the same name.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView mediation_banner_yandex = mBinding.adContainerView;
        mediation_banner_yandex.setAdSize(adSize);
        mediation_banner_yandex.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mediation_banner_yandex.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // A load can finish after the screen has closed; in that case the banner stored in
                // the field is destroyed here.
                if (isDestroyed()) {
                    // Destroy a banner when loaded if it is no longer needed
                    if (SecongPage.this.mediation_banner_yandex != null){
                        SecongPage.this.mediation_banner_yandex.destroy();
                    }
                }
            }
            // Failures, clicks, app switches and impressions are not handled, and a failed banner
            // is not requested again.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onLeftApplication() {
            }
            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });
        // A default request with no extra parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        mediation_banner_yandex.loadAd(adRequest);
        return mediation_banner_yandex;
    }



}

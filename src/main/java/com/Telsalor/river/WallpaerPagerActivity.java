/*
 * Shows a full-screen pager of wallpaper images, opened at a position and list taken from the
 * starting Intent, with a sticky banner ad, a store link and a back button. onCreate pads views by
 * the system bar insets, reserves the banner height and loads the banner once after the first
 * layout pass, when the container width is known. onDestroy releases the banner.
 */
package com.Telsalor.river;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.Telsalor.river.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    ArrayList<String> allImageList = new ArrayList<>();
    private ActivityWallpaerPagerBinding mBinding;
    int pos;

    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Same inset handling as the grid screen: the top inset pads textMore2 and the bottom
        // inset pads frame2.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(),(v, insets)->{
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0,inset.top,0,0);

            mBinding.frame2.setPadding(0,0,0,inset.bottom);

            return insets;
        });
        // Deferring the load to the first layout gives getAdSize the measured container width; the
        // listener removes itself so the banner is requested once.
        ViewTreeObserver viewTreeObserver = mBinding.adContainerView.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });


        // The spacer takes the banner height ahead of the load, so the pager keeps its size when
        // the ad appears.
        ViewGroup.LayoutParams layoutParams = mBinding.spaceAdFullWallpaper.getLayoutParams();
        layoutParams.height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        // "pos" defaults to 0 when absent. If "list" is absent, getStringArrayListExtra returns
        // null, which replaces the empty list created with the field.
        pos = getIntent().getIntExtra("pos",0);
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter adapter = new PagerAdapter(this,allImageList);
        mBinding.viewPager.setAdapter(adapter);
        // Opens the pager on the chosen image; e.g. pos 5 shows the sixth URL first.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the developer page in the Play Store app only, which must be installed or
                // startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio") );
                intent.setPackage("com.android.vending");
                startActivity(intent);

            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back action and leaves this screen.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The banner is let go with the screen.
        if (mediation_banner_yandex != null){
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }


    private BannerAdSize getAdSize(){
        // Ad width in dp: the container width, or the screen width before layout.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels ==0){
            adWidthPixels = outMetrics.widthPixels;
        }
        float dencity = outMetrics.density;
        // Pixels to dp, rounded: 720 px at density 2.0 gives 360 dp.
        int adWidth = Math.round(adWidthPixels / dencity);

        return BannerAdSize.stickySize(this,adWidth);
    }


    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // Uses the layout's own banner view, shadowing the field, and returns it once the load has
        // started.
        BannerAdView mediation_banner_yandex = mBinding.adContainerView;
        mediation_banner_yandex.setAdSize(adSize);
        mediation_banner_yandex.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mediation_banner_yandex.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys the banner if its load finishes after the activity is gone.
                if (isDestroyed()) {
                    // Destroy a banner when loaded if it is no longer needed
                    if (WallpaerPagerActivity.this.mediation_banner_yandex != null){
                        WallpaerPagerActivity.this.mediation_banner_yandex.destroy();
                    }
                }
            }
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
        AdRequest adRequest = new AdRequest.Builder().build();
        mediation_banner_yandex.loadAd(adRequest);
        return mediation_banner_yandex;
    }

}

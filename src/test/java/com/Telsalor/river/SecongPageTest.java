/*
 * Drives the wallpaper grid screen under Robolectric, covering the cell list, the tap into the
 * pager, the interstitial cadence, the sticky banner, the store and privacy links, the rating
 * dialog and the inset padding. Every test starts from a SecongPage that setUp builds fresh.
 * Before that, setUp clears the static ad state in MainActivity and the rating library's
 * singleton, since both outlive a single activity and would carry counts and launch history
 * between tests. Posted work runs only when the main looper is idled, so the tests idle it around
 * the steps that load ads.
 */
package com.Telsalor.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    /**
     * The store link that both more-apps buttons are expected to open. WallpaerPagerActivityTest
     * reuses it through assertDeveloperPage.
     */
    static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleStudio";

    private ActivityController<SecongPage> controller;
    private SecongPage page;

    @Before
    public void setUp() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // Clearing the cached AppRate instance lets each test build it afresh, so setUp's screen
        // counts as the first launch.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        controller = Robolectric.buildActivity(SecongPage.class).setup();
        page = controller.get();
        // Runs the work the screen posted during setup before any test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The URL that Glide was asked to load into a view. */
    static Object glideModel(View view) {
        // Glide keeps its request on the target view under this tag. The request's model field is
        // what was passed to load().
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return ReflectionHelpers.getField(request, "model");
    }

    static void assertDeveloperPage(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DEVELOPER_PAGE, intent.getDataString());
        // Pinning the package sends the link to the store app rather than to any browser.
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void gridShowsAllWallpapersInListOrderInThreeColumns() {
        RecyclerView rcvMain = page.findViewById(R.id.rcvMain);
        assertEquals(129, rcvMain.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
        // Only laid-out cells exist as children, so the loop covers the visible cells, at least
        // one full row of three.
        assertTrue(rcvMain.getChildCount() >= 3);
        for (int i = 0; i < rcvMain.getChildCount(); i++) {
            View cell = rcvMain.getChildAt(i);
            int position = rcvMain.getChildAdapterPosition(cell);
            // Adapter positions are 0-based and file names are 1-based, so position 4 must show
            // river5.jpg.
            assertEquals("https://www.wallpapers.example/river/river" + (position + 1) + ".jpg", glideModel(cell));
        }
    }

    @Test
    public void tappingACellOpensThePagerAtThatWallpaper() {
        RecyclerView rcvMain = page.findViewById(R.id.rcvMain);
        // The click goes through the listener the adapter set, so it also runs showInterstitial,
        // which the counter check relies on.
        rcvMain.findViewHolderForAdapterPosition(4).itemView.performClick();

        assertEquals(1, MainActivity.clickCounterAd);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        // Both extras match what the adapter puts: pos 4 and the full list, where index 4 holds
        // river5.jpg.
        assertEquals(4, intent.getIntExtra("pos", -1));
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        assertEquals(129, list.size());
        assertEquals("https://www.wallpapers.example/river/river5.jpg", list.get(4));
    }

    @Test
    public void interstitialIsShownAndReloadedOnEverySecondTap() {
        // A one-element array lets the anonymous ad count its show() calls from inside its method.
        final int[] shown = {0};
        InterstitialAd cached = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        };
        MainActivity.mInterstitialAd = cached;

        page.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // After the first call the cached ad stays unshown and no loader exists yet. The test
        // expects the ad only on every second call.
        assertEquals(0, shown[0]);
        assertNull(MainActivity.mInterstitialAdLoader);
        assertSame(cached, MainActivity.mInterstitialAd);

        page.showInterstitial();
        assertEquals(1, shown[0]);
        assertNotNull(MainActivity.mInterstitialAdLoader);
        // The loader answers through the main looper, so the replacement ad is stored only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.mInterstitialAd);
        assertFalse(cached == MainActivity.mInterstitialAd);

        // A destroyed screen lets the shared loader go and makes no new one.
        controller.pause().stop().destroy();
        assertNull(MainActivity.mInterstitialAdLoader);
        // After destroy, a reload request must leave the loader null rather than make one for a
        // dead screen.
        page.reloadInterstitialAds();
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void bannerIsSizedAndRequestedAfterLayout() {
        View space = page.findViewById(R.id.SpaceAdsSecondPage);
        // The spacer reserves the sticky banner's height for a 360 dp width. That height is 50 dp
        // scaled by density, so 100 px at density 2.
        assertEquals(BannerAdSize.stickySize(page, 360).getHeightInPixels(page), space.getLayoutParams().height);

        View banner = page.findViewById(R.id.adContainerView);
        // The banner keeps its setup in private fields. They are read by reflection to confirm
        // that the unit id, size and listener were set.
        assertEquals(page.getString(R.string.Banner_Ad_Unit_ID), ReflectionHelpers.getField(banner, "adUnitId"));
        assertNotNull(ReflectionHelpers.getField(banner, "adSize"));
        assertNotNull(ReflectionHelpers.getField(banner, "listener"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStore() {
        page.findViewById(R.id.textGoMarketSecondPage).performClick();
        assertDeveloperPage(page);
    }

    @Test
    public void privacyOpensInfoPageWithThePrivacyText() {
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());

        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // InfoPage's content is expected to be a ScrollView whose first child is the TextView
        // holding the privacy string.
        ScrollView content = (ScrollView) ((android.view.ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void ratingDialogShowsFromTheThirdLaunchAndLogsTheButton() {
        // setUp made the first launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second launch still shows no dialog; the third launch below is the first that does.
        Robolectric.buildActivity(SecongPage.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Robolectric.buildActivity(SecongPage.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen logs the pressed button's constant with its class name as the tag, so the
        // first log entry is the neutral button's value.
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEUTRAL),
                ShadowLog.getLogsForTag(SecongPage.class.getName()).get(0).msg);

        // "Later" holds the next launch's dialog back. android-rate keeps the listener that this
        // launch sets only weakly, so it has to outlive a collection.
        SecongPage fourth = Robolectric.buildActivity(SecongPage.class).setup().get();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The loop ends only once a fresh, weakly held object has been cleared, which proves at
        // least one collection ran.
        WeakReference<Object> collected = new WeakReference<>(new Object());
        while (collected.get() != null) {
            System.gc();
        }
        // Forces the dialog on the fourth screen, since "Later" kept that launch from showing it.
        AppRate.with(fourth).showRateDialog(fourth);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button's value must arrive as the second log entry. That shows the listener
        // set by the fourth launch survived the collection.
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEGATIVE),
                ShadowLog.getLogsForTag(SecongPage.class.getName()).get(1).msg);
    }

    @Test
    public void insetsPadTheHeaderAndTheBottomFrame() {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // Dispatching from the root view lets the screen's inset handling receive the insets as
        // the window would deliver them.
        ViewCompat.dispatchApplyWindowInsets(page.findViewById(R.id.textMore1).getRootView(), insets);

        assertEquals(24, page.findViewById(R.id.textMore1).getPaddingTop());
        // The top inset of 24 becomes the header's top padding, and the bottom inset of 48 becomes
        // the bottom frame's padding.
        assertEquals(48, page.findViewById(R.id.frame1).getPaddingBottom());
    }
}

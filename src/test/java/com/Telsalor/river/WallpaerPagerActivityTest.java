/*
 * Opens WallpaerPagerActivity the way the grid launches it: a three-URL list under "list" and an
 * optional "pos". The tests check the start page, swiping, the default first page, the back row
 * and the store link. Each test builds its own activity through open, which idles the main looper
 * so the pager's pages exist before inspection.
 */
package com.Telsalor.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    private final ArrayList<String> list = new ArrayList<>(Arrays.asList(
            "https://www.wallpapers.example/river/river1.jpg",
            "https://www.wallpapers.example/river/river2.jpg",
            "https://www.wallpapers.example/river/river3.jpg"));

    private WallpaerPagerActivity open(Integer pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class);
        intent.putStringArrayListExtra("list", list);
        // A null pos leaves the extra out entirely, so the activity's handling of a missing
        // position is what gets tested.
        if (pos != null) {
            intent.putExtra("pos", pos);
        }
        WallpaerPagerActivity activity = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagerShowsThePassedListAtPosAndSwipes() {
        ViewPager viewPager = open(2).findViewById(R.id.viewPager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
        // ViewPager adds the current page before its neighbours, so child 0 is page 2 and must
        // show the third URL.
        assertEquals(list.get(2), SecongPageTest.glideModel(viewPager.getChildAt(0)));

        // Moving left from page 2 lands on page 1, one step back, once the scroll settles on the
        // looper.
        viewPager.arrowScroll(android.view.View.FOCUS_LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void pagerOpensAtTheFirstPageWhenNoPosIsPassed() {
        ViewPager viewPager = open(null).findViewById(R.id.viewPager);
        assertEquals(0, viewPager.getCurrentItem());
    }

    @Test
    public void backClosesThePager() {
        WallpaerPagerActivity activity = open(1);
        activity.findViewById(R.id.linerImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStore() {
        WallpaerPagerActivity activity = open(0);
        activity.findViewById(R.id.textButton2).performClick();
        SecongPageTest.assertDeveloperPage(activity);
    }
}

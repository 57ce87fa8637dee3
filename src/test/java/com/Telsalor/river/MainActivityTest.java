/*
 * Starts the launcher activity under Robolectric and checks that it hands over to the wallpaper
 * grid and finishes. It then builds the grid from the very Intent it sent, to confirm that the
 * grid's list has an adapter.
 */
package com.Telsalor.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheWallpaperGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records started Intents instead of launching them, so the next screen is
        // built by hand below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());

        SecongPage grid = Robolectric.buildActivity(SecongPage.class, started).setup().get();
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        assertNotNull(rcvMain.getAdapter());
        System.out.println("Started MainActivity; it opened SecongPage with "
                + rcvMain.getAdapter().getItemCount() + " wallpapers in the grid.");
    }
}

/*
 * Checks the frame grid against the feed. With category 1 in the session, it runs the service the
 * activity starts and waits for the three green frame URLs. It then checks that clicking one
 * stores its URL and opens MultiTouch, and that back opens ListActivity. With category 7, the grid
 * stays empty and the activity stays open.
 */
package com.melvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import module.base.Session;
import module.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewActivityTest {

    @Test
    public void showsTheFramesOfTheCategoryAndOpensTheChosenOne() throws Exception {
        Session.getInstance().setCategoriesID(1);
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);

        // Robolectric records the started service without running it, so Host runs it from the
        // recorded intent.
        Host.runService(shadowOf(activity).getNextStartedService());
        Host.idleUntil(() -> grid.getCount() == 3, 10000);
        assertEquals(3, grid.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(AppConstants.Frame_url + "green" + (i + 1) + ".png", grid.getItemAtPosition(i));
        }

        // Position 2 is the third cell, green3.png.
        grid.performItemClick(null, 2, 2);
        assertEquals(AppConstants.Frame_url + "green3.png", Session.getInstance().getImageUrl());
        assertEquals(MultiTouch.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertEquals(ListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryWithNoEntryLeavesTheGridEmpty() throws Exception {
        Session.getInstance().setCategoriesID(7);
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class).setup().get();

        Host.runService(shadowOf(activity).getNextStartedService());
        // The condition never holds, so this waits the full three seconds for any late result.
        Host.idleUntil(() -> false, 3000);
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getCount());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Checks the category screen. The first test runs the feed service, waits for three rows and reads
 * their names. It then checks that clicking a row stores its category id and opens
 * GridViewActivity, that back opens TakeImageActivity, and that destroying the activity leaves no
 * receiver for the category broadcast. The second test sends that broadcast from another installed
 * package and expects the list to stay empty.
 */
package com.melvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import module.base.Session;
import module.been.CategoryBeen;
import module.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void listsTheCategoriesAndOpensTheChosenOne() throws Exception {
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        ListActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView_Categories);

        Host.runService(shadowOf(activity).getNextStartedService());
        Host.idleUntil(() -> list.getCount() == 3, 10000);
        List<CharSequence> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with a null convertView inflates a fresh row, so names are read even for
            // rows the ListView hasn't laid out.
            names.add(((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.textView_list_item)).getText().toString());
        }
        assertEquals(Arrays.asList("Red Frames", "Green Frames", "Blue Frames"), names);

        list.performItemClick(null, 1, 1);
        // Row 1, "Green Frames", carries id 1, the id under which the grid test finds the green
        // frames.
        assertEquals(1, Session.getInstance().getCategoriesID());
        assertEquals(GridViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertEquals(TakeImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After destroy, the activity is expected to have unregistered its receiver for
        // RECEIVER_CAT_LIST.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(AppConstants.RECEIVER_CAT_LIST)).isEmpty());
    }

    @Test
    public void ignoresCategoriesSentByAnotherApp() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(activity.getPackageManager()).installPackage(other);
        // A context of the other package makes the broadcast come from that app rather than this
        // one.
        Context otherApp = activity.createPackageContext(other.packageName, 0);

        otherApp.sendBroadcast(new Intent(AppConstants.RECEIVER_CAT_LIST)
                .putExtra(AppConstants.EXTRA_CAT_LIST, new CategoryBeen()));
        // Idling delivers the broadcast to any receiver that would take it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView_Categories)).getCount());
    }
}

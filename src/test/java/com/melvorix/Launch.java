/*
 * Starts the app through its launcher intent, as the home screen would, and prints the text of
 * every TextView on the first screen.
 */
package com.melvorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, not a test: starts the app as Android does and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity the manifest marks as launcher, so no class is
        // hard-coded here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume and makes the window visible, so the decor view
        // holds the inflated layout.
        print(Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first; Buttons are TextViews, so their labels are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

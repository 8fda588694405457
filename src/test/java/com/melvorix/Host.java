package com.melvorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The part of the host that Robolectric leaves to the tests: running a started service, waiting for its results. */
class Host {

    @SuppressWarnings("unchecked")
    static void runService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> service =
                (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // Flags 0 and start id 1 match a first start.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /** Runs the main looper until done holds or millis pass. */
    static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // This idles once before the first check, so results already posted count without a sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // It returns quietly when time runs out, so callers assert afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

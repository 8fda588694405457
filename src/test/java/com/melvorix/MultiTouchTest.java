/*
 * Checks the framing screen with a 200 × 100 photo and the red1.png frame in the session. It waits
 * for the frame to load, then sends a one-finger drag and a two-finger pinch through the content
 * view and reads the photo's image matrix. The drag must translate by its delta, and the pinch
 * must scale by the ratio of finger spacings.
 */
package com.melvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import module.base.Session;
import module.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchTest {

    @Test
    public void showsTheFrameOverThePhotoThatMovesAndZooms() throws Exception {
        Session.getInstance().setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        Session.getInstance().setImageUrl(AppConstants.Frame_url + "red1.png");
        MultiTouch activity = Robolectric.buildActivity(MultiTouch.class).setup().get();
        ImageView frame = activity.findViewById(R.id.frame);
        ImageView picture = activity.findViewById(R.id.picture);

        // The frame loads in the background; width gives -1 until a BitmapDrawable is there, and
        // 64 is the width expected of the served image.
        Host.idleUntil(() -> width(frame.getDrawable()) == 64, 10000);
        assertEquals(64, width(frame.getDrawable()));
        assertEquals(200, width(picture.getDrawable()));

        View content = activity.findViewById(android.R.id.content);
        touch(content, MotionEvent.ACTION_DOWN, 50, 50);
        touch(content, MotionEvent.ACTION_MOVE, 80, 90);
        touch(content, MotionEvent.ACTION_UP, 80, 90);
        float[] values = values(picture.getImageMatrix());
        // 80 − 50 = 30 and 90 − 50 = 40.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);

        // A new DOWN snapshots the translated matrix, so the pinch scales on top of the drag.
        touch(content, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is shifted into the action, as a real second finger's down would carry
        // it; the spacing here is 40.
        touch(content, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        touch(content, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        // A spacing of 80 over 40 gives 2; the earlier translation doesn't touch MSCALE_X.
        assertEquals(2f, values(picture.getImageMatrix())[Matrix.MSCALE_X], 0.01f);
    }

    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** Sends one touch event with a pointer at each x, y pair. */
    private static void touch(View view, int action, float... xy) {
        // Values come in x, y pairs, one pair per pointer.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointers get ids from 0 up; both precisions are 1, and times, states, device, edge
        // flags, source and flags are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}

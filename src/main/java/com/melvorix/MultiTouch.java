/*
 * Shows the user's photo from the session in one ImageView and loads the chosen frame's URL into
 * another, then lets touches on the photo move or zoom it. onTouch runs a small state machine over
 * mode. A first finger saves the matrix and start point and enters DRAG. A second finger more than
 * 10 px away saves the matrix and midpoint and enters ZOOM. Each move rebuilds the matrix from
 * that saved copy, and lifting any finger returns to NONE, so a MOVE only has effect after a DOWN.
 */
package com.melvorix;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import module.base.ActivityBase;

/**
 * MultiTouch.java
 *
 * Description : the chosen frame over the user's photo; one finger drags the photo, two fingers
 * pinch to zoom it
 */

public class MultiTouch extends ActivityBase implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Each move starts again from savedMatrix, so deltas don't pile up: a down at (50, 50) then a
     * move to (80, 90) gives a translation of (30, 40), whatever moves came between.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float oldDistance;
    private int mode = NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        ImageView picture = findViewById(R.id.picture);
        if (session.getBitmap() != null) {
            picture.setImageBitmap(session.getBitmap());
        }
        picture.setOnTouchListener(this);

        // The def drawable is shown when the session's URL is empty or the load fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.def).showImageOnFail(R.drawable.def).build();
        ImageLoader.getInstance().displayImage(session.getImageUrl(),
                (ImageView) findViewById(R.id.frame), options);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index bits, so a second finger's down matches
        // ACTION_POINTER_DOWN.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Within 10 px the mode is left as it was. Fingers at (100, 100) and (140, 100)
                // give spacing 40 and pivot (120, 100).
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // Spreading those fingers to (80, 100) and (160, 100) gives 80 / 40 = 2.
                    float scale = spacing(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        ((ImageView) view).setImageMatrix(matrix);
        // Returning true keeps the later MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

/*
 * Checks both ways of taking a photo. Picking from the gallery first cancels, which must open
 * nothing. It then returns a file URI to a real 30 × 20 PNG, after which ListActivity opens and
 * the session holds a bitmap of that size. Taking a photo with the camera returns a Bitmap in the
 * "data" extra, and the session must then hold that bitmap.
 */
package com.melvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import module.base.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class TakeImageActivityTest {

    @Test
    public void aPickedPictureIsKeptAndTheListOpens() throws Exception {
        TakeImageActivity activity = Robolectric.buildActivity(TakeImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.buttonTakeImageActivity).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult calls onActivityResult with the request code the recorded intent was
        // started with.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // No next activity means the canceled result was ignored.
        assertNull(shadow.getNextStartedActivity());

        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        // ImageIO writes a real PNG file, so BitmapFactory decodes real dimensions from it.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        activity.findViewById(R.id.buttonTakeImageActivity).performClick();
        // The content resolver opens file URIs, so the activity reads the temp file as it would a
        // gallery item.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertEquals(ListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Bitmap kept = Session.getInstance().getBitmap();
        assertEquals(30, kept.getWidth());
        assertEquals(20, kept.getHeight());
    }

    @Test
    public void aCameraPictureIsKeptAndTheListOpens() {
        TakeImageActivity activity = Robolectric.buildActivity(TakeImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

        activity.findViewById(R.id.buttonTakeImageCam).performClick();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(ListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(photo, Session.getInstance().getBitmap());
    }
}

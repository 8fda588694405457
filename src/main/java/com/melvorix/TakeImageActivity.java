/*
 * Lets the user pick a photo from the gallery or take one with the camera, then keeps it in the
 * session and opens ListActivity. Each button starts an activity for a result with its own request
 * code. onActivityResult ignores any result but RESULT_OK, gets a Bitmap by decoding the returned
 * content URI or from the camera's "data" extra, and stores it before moving on.
 */
package com.melvorix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import module.base.ActivityBase;

/**
 * TakeImageActivity.java
 *
 * Description : the first screen, where the user takes the photo to frame, from the gallery or
 * the camera
 */

public class TakeImageActivity extends ActivityBase implements View.OnClickListener {

    private static final int PICK_IMAGE = 1;
    private static final int TAKE_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_image_activity);
        findViewById(R.id.buttonTakeImageActivity).setOnClickListener(this);
        findViewById(R.id.buttonTakeImageCam).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonTakeImageActivity) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == PICK_IMAGE) {
                InputStream picked = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(picked);
                picked.close();
            } else {
                // Without an output URI, the camera app returns its picture as a Bitmap in this
                // extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            session.setBitmap(bitmap);
            startActivity(new Intent(context, ListActivity.class));
            overridePendingTransition(R.anim.in, R.anim.out);
        } catch (IOException e) {
            Log.e("--", e.toString());
        }
    }
}

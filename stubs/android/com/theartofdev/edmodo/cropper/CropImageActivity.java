/*
 * Stand-in for Android-Image-Cropper's CropImageActivity: shows nothing and crops nothing. It
 * writes the picked image unchanged to the output Uri the caller set (where the caller then reads
 * the "cropped" file), returns RESULT_OK with the picked image's Uri as the result's data, and
 * finishes. If the image can't be read or written, the result is CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Uri output = getIntent().getParcelableExtra(CropImage.EXTRA_OUTPUT);
        try {
            if (output != null) {
                try (InputStream in = getContentResolver().openInputStream(source);
                     OutputStream out = getContentResolver().openOutputStream(output)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            setResult(RESULT_OK, new Intent().setData(source));
        } catch (IOException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}

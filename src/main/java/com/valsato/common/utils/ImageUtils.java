package com.valsato.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Helpers for the pictures the user takes or picks: the rotation stored in the EXIF data, and a
 * decoded bitmap scaled down to the screen width and turned upright.
 */
public class ImageUtils {

    /**
     * Reads the EXIF orientation of the picture at the path.
     *
     * @return the clockwise rotation in degrees (0, 90, 180 or 270) that turns it upright; 0 when
     * the file has no EXIF data or cannot be read.
     */
    public static int getOrientation(String imagePath) {
        int orientation;
        try {
            orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * @return a matrix rotating by the given degrees.
     */
    public static Matrix getRotationMatrix(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return matrix;
    }

    /**
     * Decodes the picture at the path, sampled down by powers of two while it stays at least
     * maxWidth wide, and applies the matrix (the rotation from {@link #getRotationMatrix(int)}).
     *
     * @return the bitmap, or null when the file cannot be decoded.
     */
    public static Bitmap getProfileImageBitmap(String imagePath, Matrix matrix, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 1;
        while (maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

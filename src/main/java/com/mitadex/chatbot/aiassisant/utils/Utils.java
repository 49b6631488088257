/*
 * Stateless static helpers: a date key for the day, the localized no-credit message, Gson parsing
 * of typed lists, EXIF-based bitmap rotation, and copying picked content into the cache. Each call
 * stands alone, and none of them shares state with another.
 */
package com.mitadex.chatbot.aiassisant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitadex.chatbot.aiassisant.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    // Today's date, the key of the day's free-message count (also a Firebase path segment).
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public static String getNoCreditLocalizeMessage(Context context) {
        return context.getString(R.string.offer_des);
    }

    /**
     * TypeToken.getParameterized builds List<clazz> at runtime, so Gson creates clazz elements; a
     * raw List type would give generic maps instead.
     */
    public static <T> List<T> convertGsonToList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        // A file with no orientation tag reads as ORIENTATION_NORMAL.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            // Normal, mirrored, transposed and unknown orientations return the same bitmap
            // unchanged; only the three pure rotations create a new one.
            default:
                return bitmap;
        }
        // A 90 or 270 degree rotation swaps the dimensions, so a 400x300 input gives a 300x400
        // result; the filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Copies the content behind the Uri to a cache file and returns that file's path.
    public static String getPath(Context context, Uri uri) throws IOException {
        // Files.copy without options refuses an existing target, so each call relies on its
        // millisecond timestamp giving a new name.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath());
        }
        return file.getAbsolutePath();
    }
}

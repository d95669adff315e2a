/*
 * Static helpers with no state. The two name builders share getVideoFolder, which passes the
 * folder to FileUtil.createDir before returning it. savePhoto decodes, turns and re-encodes the
 * camera bytes, and deleteFiles walks a tree depth-first.
 */
package com.renvelio.cash.view.wit.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the video screen: new names for its photo and video in the app's video folder
 * (FileUtil's "t/video"), saving a picture upright, and deleting files.
 */
public class FileUtils {

    public static String getUploadPhotoFile(Context context) {
        // Names are the current time in milliseconds, so two calls in the same millisecond give
        // the same path.
        return getVideoFolder() + System.currentTimeMillis() + ".jpg";
    }

    public static String getUploadVideoFile(Context context) {
        return getVideoFolder() + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Writes the camera's JPEG bytes to path as a portrait picture: turned upright, and for the
     * front camera mirrored the way its preview showed it. False when the bytes are no picture or
     * the file cannot be written.
     */
    public static boolean savePhoto(String path, byte[] data, boolean isFrontFacing) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        // Camera sensors lie sideways: the back one turns by 90 degrees, the front one by 270.
        matrix.postRotate(isFrontFacing ? 270 : 90);
        if (isFrontFacing) {
            // Scaling x by -1 after the turn mirrors the upright picture left to right.
            matrix.postScale(-1, 1);
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return upright.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFiles(File file) {
        // listFiles gives null for a plain file, so a file goes straight to delete. Children are
        // deleted first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    private static String getVideoFolder() {
        // The path ends in a slash, so callers append file names to it directly.
        String folder = FileUtil.getRootPath() + "/t/video/";
        FileUtil.createDir(folder);
        return folder;
    }
}

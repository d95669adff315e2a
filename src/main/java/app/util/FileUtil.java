/*
 * Resolves the app's private storage root and builds paths, folders and deletions on it; every
 * path starts from getRootPath, which needs the application instance to exist.
 */
package app.util;

import java.io.File;

import com.renvelio.cash.mvp.base.BaseApplicton;

/**
 * Where the app keeps its own files (photos before upload, compressed copies, recorded video):
 * the application's external files folder, or its internal one when no external storage is
 * mounted.
 */
public class FileUtil {

    public static String getRootPath() {
        // getExternalFilesDir gives null when shared storage is unavailable, hence the fallback.
        File root = BaseApplicton.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = BaseApplicton.getInstance().getFilesDir();
        }
        return root.getAbsolutePath();
    }

    /**
     * The path of a file with this name in the root folder; an empty name gives the root folder
     * itself (with a trailing "/").
     */
    public static String getFilePath(String name) {
        return getRootPath() + "/" + name;
    }

    /**
     * Creates the folder and any missing parents; true if it exists afterwards.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // mkdirs gives false when the folder already exists, so isDirectory decides that case.
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Creates the folders the app writes into: the root and its video folder.
     */
    public static void initDirs() {
        // mkdirs also makes the root and root/t on the way to root/t/video.
        createDir(getRootPath() + "/t/video/");
    }

    /**
     * Deletes the file; true if it was there and is gone.
     */
    public static boolean delete(String path) {
        // Gives false for a missing file and for a folder that still has contents.
        return new File(path).delete();
    }
}

// Stand-in for top.zibin.luban.Luban of the Luban image compressor (top.zibin:Luban), which no
// registry here serves. A small working replacement with the calls the app makes.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo before upload: Luban.with(context).load(path).ignoreBy(kb).setTargetDir(dir)
 * .setCompressListener(listener).launch(). The photo is decoded at a power-of-two scale that
 * brings its longer side to at most 1280 pixels and written as a JPEG at quality 60 into the
 * target folder. A file of at most ignoreBy KB (or a missing one) is handed back as it is. The
 * work runs on a background thread; the listener hears onStart, then onSuccess or onError, on the
 * main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /**
         * Files of at most this many KB are not compressed.
         */
        public Builder ignoreBy(int kb) {
            this.ignoreBy = kb;
            return this;
        }

        /**
         * The folder the compressed copy goes to; without one, the app's cache folder.
         */
        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            // Each launch() starts its own new thread, while the library runs launches one after
            // another on a serial executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A listener left unset throws here on the main thread; the library
                            // skips its callbacks when no listener is set.
                            listener.onStart();
                        }
                    });
                    try {
                        final File result = compress();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            File source = new File(path);
            if (source.length() <= ignoreBy * 1024L) {
                return source;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            int longerSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longerSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // The photo's EXIF rotation is not applied here, unlike the library, which turns a
            // rotated JPEG upright before saving it.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + path);
            }

            // Without a target folder the copy goes straight into the cache folder, where the
            // library uses a luban_disk_cache folder inside it.
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            InputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }
    }
}

/*
 * Compresses one image file in the background and reports the outcome through a FileCallback.
 * Callers chain with, load and setCompressListener, then call launch. launch calls onStart on the
 * calling thread, runs compress on AsyncTask's thread pool, and posts onSuccess or onError to the
 * main looper through the shared handler. compress decodes twice: once for the size only and once
 * for the pixels at the chosen sample size. It then writes the bitmap as a JPEG into a "compress"
 * folder under the app cache and returns that new file.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import file.FileCallback;

/**
 * Shrinks a picture before upload: decodes it at a reduced size and writes it again as a JPEG in
 * the cache folder. Work runs off the main thread; the listener is called on the main thread.
 */
public class ImageCompressor {

    /** Longest side kept after decoding; larger pictures are sampled down by powers of two. */
    public static final int MAX_SIDE = 1280;
    /**
     * JPEG quality handed to Bitmap.compress, on its 0 to 100 scale.
     */
    public static final int QUALITY = 60;

    public final Context context;
    public File source;
    public FileCallback listener;
    /**
     * Bound to the main looper, so the listener's success and error calls run on the main thread
     * whichever thread called launch.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.source = file;
        return this;
    }

    public ImageCompressor setCompressListener(FileCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs source and listener set before the call. Any exception from compress, checked or
     * runtime, is caught and delivered as onError, so exactly one of onSuccess or onError follows
     * onStart.
     */
    public void launch() {
        listener.onStart();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only the width and height in options, without allocating pixels. For a
        // file that is not an image, the later pixel decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample doubles only while halving again would still leave the longest side at least
        // MAX_SIDE. A 3000 px side gives sample 2 and about 1500 px. A 2000 px side gives sample 1
        // and stays at 2000 px.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Every call writes a new file in the cache folder, named by the current millisecond.
        // Nothing here deletes earlier outputs.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}

/*
 * Downloads an update file into the app cache and can open the installer on it. start runs
 * everything on one new thread in this order: download, onComplete, openInstaller when install is
 * true, then onFinish. Any exception from these steps, including one thrown by the listener, ends
 * the chain with onError. download sets the file field that openInstaller reads, so openInstaller
 * works only after a successful download.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.api.ApiManager;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an update package on its own thread with ApiManager's HTTP client and reports the
 * percentage to its listener. That client rewrites the host but does not log bodies, so the file
 * is copied while it arrives rather than after it was read into memory. When install is true the
 * system installer is opened on the file once it is complete.
 */
public class ApkDownloader {

    public final Context context;
    public final String url;
    public final boolean install;
    public final DownloadProgressListener listener;
    public File file;

    public ApkDownloader(Context context, String url, boolean install, DownloadProgressListener listener) {
        this.context = context;
        this.url = url;
        this.install = install;
        this.listener = listener;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    listener.onComplete();
                    if (install) {
                        openInstaller();
                    }
                    listener.onFinish();
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }, "ApkDownloader").start();
    }

    public void download() throws IOException {
        Request request = new Request.Builder().url(url).build();
        ApiManager.init();
        Response response = ApiManager.getHttpClient().newCall(request).execute();
        try {
            // A non-2xx status becomes an IOException that start reports through onError. The
            // finally still closes the response.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            // OkHttp gives -1 when the length is unknown. In that case no percentages are reported
            // during the copy.
            long total = body.contentLength();
            // The external cache is preferred; when it is unavailable, the internal cache is used.
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            String name = Uri.parse(url).getLastPathSegment();
            // Named after the last path segment of the URL, or update.apk when the URL has none.
            // An existing file of that name is overwritten.
            file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Whole percent, rounded down: 4096 of 10000 bytes gives 40. done * 100 is
                        // computed as a long, so large files do not overflow.
                        int percent = (int) (done * 100 / total);
                        // Reported only when the whole percent changes, so there are at most 101
                        // calls however small the reads are.
                        if (percent != last) {
                            last = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
                // Ensures a final 100, including when the length was unknown and nothing was
                // reported during the copy.
                if (last != 100) {
                    listener.onProgress(100);
                }
            } finally {
                out.close();
            }
        } finally {
            // Closing the response also releases the body's stream, so the input stream has no
            // separate close.
            response.close();
        }
    }

    public void openInstaller() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile needs a FileProvider declared under the authority package name plus
        // ".fileprovider", with a path covering the chosen cache folder.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because context need not be an activity. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

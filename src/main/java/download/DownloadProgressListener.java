/*
 * ApkDownloader calls onProgress during the copy, then onComplete, then onFinish, or onError as
 * soon as any step throws. Only onProgress and onError must be implemented.
 */
package download;

/**
 * Hears how a download goes. Calls arrive on the download thread.
 */
public interface DownloadProgressListener {

    /**
     * Percent done, 0 to 100; called each time the whole percent changes.
     */
    void onProgress(int progress);

    void onError(Exception e);

    /**
     * The file is complete on disk.
     */
    default void onComplete() {
    }

    /**
     * Called after onComplete, once the downloader has handed the file on.
     */
    default void onFinish() {
    }
}

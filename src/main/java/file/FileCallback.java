/*
 * ImageCompressor calls onStart first, then exactly one of onSuccess or onError.
 */
package file;

import java.io.File;

/**
 * Progress of one file job, such as an image compression.
 */
public interface FileCallback {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

/*
 * Holds only the Loader contract that image-loading back ends implement: two loadImage forms and a
 * release call.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading as the pickers use it; GlideImageLoader supplies it.
 */
public class ImageLoader {

    public interface Loader {

        void loadImage(Context context, String url, ImageView imageView, boolean isCenterCrop);

        /**
         * The second form also takes a smaller image's address and a thumbnail flag.
         */
        void loadImage(Context context, String url, String smallBitmapUrl, ImageView imageView, boolean isCenterCrop, boolean thumbnail);

        void release();
    }
}

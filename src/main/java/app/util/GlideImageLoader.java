/*
 * Loads a remote image into an ImageView with Glide. It can show a smaller image first,
 * center-crop, show an error drawable on failure and cross-fade the result. The four-argument
 * overload calls the full one with no small URL and thumbnail off.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sybetix.miaoxu.R;

/**
 * Glide 图片加载实现
 */

public class GlideImageLoader implements ImageLoader.Loader {

    @Override
    public void loadImage(Context context, String url, String smallBitmapUrl, ImageView imageView, boolean isCenterCrop, boolean thumbnail) {
        RequestBuilder<Drawable> requestBuilder;
        RequestOptions requestOptions = new RequestOptions();
        //若同时存在小图，先加载小图
        if (thumbnail && !TextUtils.isEmpty(smallBitmapUrl)) {
            if (isCenterCrop) {
                requestOptions.centerCrop();
            }
            // The small image is loaded as a thumbnail request that is drawn until the main url
            // finishes. It is built only when thumbnail is on and smallBitmapUrl is non-empty.
            requestBuilder = Glide.with(context).load(url)
                    //设置缩略图
                    .thumbnail(Glide.with(context).load(smallBitmapUrl)
                            .apply(requestOptions));
        } else {
            requestBuilder = Glide.with(context).load(url);
        }
        if (isCenterCrop) {
            requestOptions.centerCrop();
        }
        // Shown in place of the image when the main load fails.
        requestOptions.error(context.getResources().getDrawable(R.drawable.img_load_error));
        requestBuilder.apply(requestOptions)
                //动画
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, boolean isCenterCrop) {
        loadImage(context, url, null, imageView, isCenterCrop, false);
    }

    @Override
    public void release() {

    }
}

/*
 * Wraps one inflated row view, records its position and layout id, and caches child views by id so
 * repeated binds skip findViewById. The constructor tags the row with the holder, which is how
 * adapters recover the holder from a recycled view. Each setter looks up its child through
 * findView, applies one change and returns the holder, so calls can be chained.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {
    public Context context;
    public int position;
    public int layoutId;
    public SparseArray<View> views;
    public View itemView;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        this.views = new SparseArray<>();
        // getTag on a recycled row returns this holder; replacing or clearing the row's tag would
        // break reuse in get and in MultiTypeAdapter.getView.
        this.itemView.setTag(this);
    }

    /**
     * Inflates a new holder when convertView is null; otherwise it takes the holder tagged on
     * convertView and updates its position. The parent is passed to inflate with attachToRoot
     * false, so it supplies layout params but the row is not added to it.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder(context, itemView, parent, position);
            holder.layoutId = layoutId;
            return holder;
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.setPosition(position);
            return holder;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * On a cache miss the view is looked up with itemView.findViewById and the result is stored,
     * even when it is null. A stored null comes back from get as null, so that id is looked up
     * again next time. The cast is unchecked, so asking for the wrong view type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * 设置TextView文本
     *
     * @param viewId       用于查找控件资源
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    // 设置ImageView图片
    public ViewHolder setImageRes(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }
    
    /**
     * 设置TextView文本颜色
     *
     * @param viewId       用于查找控件资源
     * @param color        要设置文本颜色
     */
    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置TextView文本颜色
     *
     * @param viewId       用于查找控件资源
     * @param colorResId   要设置文本颜色的资源id
     */
    public ViewHolder setTextColorRes(int viewId, int colorResId) {
        TextView view = findView(viewId);
        // The color resource is resolved through the holder's context before it is applied.
        view.setTextColor(context.getResources().getColor(colorResId));
        return this;
    }

    // 设置ImageView控件，通过Bitmap
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    // 设置ImageView控件，通过Drawable
    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置控件显示或隐藏
     *
     * @param viewId        用于查找控件资源
     * @param isVisible     是否显示
     */
    public ViewHolder setVisible(int viewId, boolean isVisible) {
        View view = findView(viewId);
        // false maps to GONE, so the hidden view also gives up its layout space instead of leaving
        // a blank area.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置View的背景颜色
     *
     * @param viewId        用于查找控件资源
     * @param backgroundColor   要设置的背景颜色
     */
    public ViewHolder setBackgroundColor(int viewId, int backgroundColor) {
        View view = findView(viewId);
        view.setBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * 设置View的背景资源
     */
    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 设置图像的透明度
     *
     * @param viewId        控件资源id
     * @param value         0.0 到 1.0
     */
    @SuppressLint("NewApi")
    public ViewHolder setAlpha(int viewId, float value) {
        // API 11 and later set the property directly; older versions use a zero-length animation
        // whose end state is kept by setFillAfter(true).
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL scans the text already in the view for web, email, phone and map patterns,
        // so call this after setText.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * 设置字体样式
     */
    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        // Applies the same typeface to each listed id; with no ids nothing changes.
        // SUBPIXEL_TEXT_FLAG is OR-ed in, so the view's other paint flags are kept.
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) findView(viewId);
        // Max is set first, so the rating that follows is applied within the new range.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {
        RatingBar view = (RatingBar) findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param viewId        控件的资源id
     * @param listener      点击事件监听器
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // Android requires key to be an application resource id; other values make setTag(int,
        // Object) throw IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // Works for any view that implements Checkable; other views fail the cast with
        // ClassCastException.
        Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        // Max goes first because ProgressBar clamps progress to the current max. For example,
        // progress 150 with a new max of 200 would become 100 if the old max of 100 were still in
        // place.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setProgressMax(int viewId, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setMax(max);
        return this;
    }
}

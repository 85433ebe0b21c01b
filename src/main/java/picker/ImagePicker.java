/*
 * Collects gallery options in a Builder whose fields start from this class's constants. start()
 * then copies each option into an Intent extra for GalleryActivity and launches it for a result.
 * setImageLoader and mediaType accept a value and store nothing. Single versus multiple choice is
 * one boolean written by both selectMode and setMultiSelect, so whichever is called later wins.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.rain.photo.bean.MediaData;
import com.rain.photo.ui.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

/**
 * Opens the photo gallery for the calling activity. The chosen photos come back to the
 * activity's onActivityResult with the request code (REQUEST_CODE unless set), as a List of
 * MediaData under the extra GalleryActivity.EXTRA_SELECT_PHOTOS.
 */
public class ImagePicker {

    /**
     * Every result carries this code unless requestCode() replaced it before start().
     */
    public static final int REQUEST_CODE = 10001;
    public static final int TYPE_IMAGE = 1;
    /**
     * Only this value means single choice in selectMode. Any other value, such as 2, turns
     * multi-select on.
     */
    public static final int MODE_SINGLE = 1;

    /**
     * The default colors are ARGB ints: white theme and bar, with black title text.
     */
    public static final int THEME = Color.WHITE;
    public static final int TITLE_COLOR = Color.BLACK;
    public static final int BAR_COLOR = Color.WHITE;

    public static class Builder {
        public final Activity activity;
        public int theme = THEME;
        public int titleColor = TITLE_COLOR;
        public int barColor = BAR_COLOR;
        /**
         * Until their setters run, maxCount stays 0 and every flag below stays false. A bare
         * Builder therefore opens a single-choice gallery with no camera, preview, crop or
         * compression.
         */
        public int maxCount;
        public boolean showCamera;
        public boolean enablePreview;
        public boolean multiSelect;
        public boolean crop;
        public boolean compress;
        /**
         * Null means nothing is preselected, and start() then adds no selection extra at all.
         */
        public List<MediaData> selectedList;
        public int requestCode = REQUEST_CODE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setImageLoader(ImageLoader.Loader imageLoader) {
            return this;
        }

        /**
         * The gallery hands back images only, so TYPE_IMAGE is the one type there is.
         */
        public Builder mediaType(int mediaType) {
            return this;
        }

        public Builder selectMode(int selectMode) {
            // For example, selectMode(MODE_SINGLE) sets multiSelect to false, while selectMode(2)
            // sets it to true.
            multiSelect = selectMode != MODE_SINGLE;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setBarColor(int barColor) {
            this.barColor = barColor;
            return this;
        }

        /**
         * 0 means no limit.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder setSelectedList(List<MediaData> selectedList) {
            this.selectedList = selectedList;
            return this;
        }

        /**
         * The options travel to the gallery as extras; the image loader, which cannot, is not
         * used.
         */
        public void start() {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra(GalleryActivity.EXTRA_THEME, theme);
            intent.putExtra(GalleryActivity.EXTRA_TITLE_COLOR, titleColor);
            intent.putExtra(GalleryActivity.EXTRA_BAR_COLOR, barColor);
            // The value is sent as is, so 0 reaches the gallery unchanged.
            intent.putExtra(GalleryActivity.EXTRA_MAX_COUNT, maxCount);
            intent.putExtra(GalleryActivity.EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(GalleryActivity.EXTRA_PREVIEW, enablePreview);
            intent.putExtra(GalleryActivity.EXTRA_MULTI_SELECT, multiSelect);
            intent.putExtra(GalleryActivity.EXTRA_CROP, crop);
            intent.putExtra(GalleryActivity.EXTRA_COMPRESS, compress);
            if (selectedList != null) {
                // A new ArrayList is built because putParcelableArrayListExtra takes an ArrayList,
                // so callers may pass any List. Later changes to the caller's list do not reach
                // this extra.
                intent.putParcelableArrayListExtra(GalleryActivity.EXTRA_SELECT_PHOTOS, new ArrayList<>(selectedList));
            }
            // Launched from the activity given to the constructor, so that activity receives the
            // result under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

// Stand-in for the phone's photo gallery as the rain photo picker opens it: instead of letting a
// user choose, it writes one small image file and hands it back at once, as one MediaData under
// the extra "extra_select_photos" with RESULT_OK. Declare it in the manifest to start it.
package com.rain.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.rain.photo.bean.MediaData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class GalleryActivity extends Activity {

    public static final String EXTRA_THEME = "extra_theme";
    public static final String EXTRA_TITLE_COLOR = "extra_title_color";
    public static final String EXTRA_BAR_COLOR = "extra_bar_color";
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_SHOW_CAMERA = "extra_show_camera";
    public static final String EXTRA_PREVIEW = "extra_preview";
    public static final String EXTRA_MULTI_SELECT = "extra_multi_select";
    public static final String EXTRA_CROP = "extra_crop";
    public static final String EXTRA_COMPRESS = "extra_compress";
    public static final String EXTRA_SELECT_PHOTOS = "extra_select_photos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "gallery_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        MediaData media = new MediaData();
        media.setOriginalPath(file.getAbsolutePath());
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            media.setClip(true);
            media.setClipImagePath(file.getAbsolutePath());
        }
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            media.setCompressed(true);
            media.setCompressionPath(file.getAbsolutePath());
        }
        ArrayList<MediaData> photos = new ArrayList<>();
        photos.add(media);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_SELECT_PHOTOS, photos));
        finish();
    }
}

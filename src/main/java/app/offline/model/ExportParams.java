/*
 * Carries the settings for one export as a single object: output width and height in pixels, the
 * bitmap compression format and quality, the target directory and file name, and the tile the
 * output belongs to.
 */
package app.offline.model;

import android.graphics.Bitmap;

public class ExportParams {

    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String filePath;
    public String fileName;
    public TileKey tileKey;

    /**
     * Stores every argument as given, with no range or null checks; tileKey is kept by reference,
     * so later changes made through TileKey's setters also show up in this object.
     */
    public ExportParams(int width, int height, Bitmap.CompressFormat format, int quality, String filePath, String fileName, TileKey tileKey) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.filePath = filePath;
        this.fileName = fileName;
        this.tileKey = tileKey;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public TileKey getTileKey() {
        return tileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}

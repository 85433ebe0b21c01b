// Stand-in for the rain photo picker's MediaData bean (com.rain.photo.bean): one picked photo with its
// original, camera, cropped and compressed paths, handed back to the caller as a Parcelable.
package com.rain.photo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {

    private String originalPath;
    private String cameraImagePath;
    private String clipImagePath;
    private String compressionPath;
    private boolean isCamera;
    private boolean isClip;
    private boolean isCompressed;

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        originalPath = in.readString();
        cameraImagePath = in.readString();
        clipImagePath = in.readString();
        compressionPath = in.readString();
        isCamera = in.readByte() != 0;
        isClip = in.readByte() != 0;
        isCompressed = in.readByte() != 0;
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(cameraImagePath);
        dest.writeString(clipImagePath);
        dest.writeString(compressionPath);
        dest.writeByte((byte) (isCamera ? 1 : 0));
        dest.writeByte((byte) (isClip ? 1 : 0));
        dest.writeByte((byte) (isCompressed ? 1 : 0));
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCameraImagePath() {
        return cameraImagePath;
    }

    public String getClipImagePath() {
        return clipImagePath;
    }

    public void setClipImagePath(String clipImagePath) {
        this.clipImagePath = clipImagePath;
    }

    public String getCompressionPath() {
        return compressionPath;
    }

    public void setCompressionPath(String compressionPath) {
        this.compressionPath = compressionPath;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public boolean isClip() {
        return isClip;
    }

    public void setClip(boolean clip) {
        isClip = clip;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public void setCompressed(boolean compressed) {
        isCompressed = compressed;
    }
}

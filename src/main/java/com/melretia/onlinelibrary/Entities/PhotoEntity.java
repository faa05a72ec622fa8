/*
 * A Parcelable holder for one preview image, so image lists can be passed between components. Only
 * path has a getter, and type is carried only through the parcel.
 */
package com.melretia.onlinelibrary.Entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览的一张图片，type 1 为图片
 */
public class PhotoEntity implements Parcelable {
    private String path;
    private int type;

    public PhotoEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /**
     * Reads in the same order writeToParcel writes, string then int. Changing either order alone
     * mixes up path and type.
     */
    protected PhotoEntity(Parcel in) {
        path = in.readString();
        type = in.readInt();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel in) {
            return new PhotoEntity(in);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };
}

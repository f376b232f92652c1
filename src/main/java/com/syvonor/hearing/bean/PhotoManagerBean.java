/*
 * Carries one photo's local path, Uri, path and name between Android components as a Parcelable.
 * writeToParcel flattens the four fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must change together. The
 * getters and setters give plain mutable access, and toString prints all four fields for logging.
 */
package com.syvonor.hearing.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoManagerBean implements Parcelable {
    private String photoLocalPath;
    private Uri photoUri;
    private String photoPath;
    private String name;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public PhotoManagerBean() {
    }


    public PhotoManagerBean(String photoLocalPath, Uri photoUri, String photoPath, String name) {
        this.photoLocalPath = photoLocalPath;
        this.photoUri = photoUri;
        this.photoPath = photoPath;
        this.name = name;
    }

    /**
     * Reads in exactly the order writeToParcel writes: local path, Uri, path, name. Swapping two
     * string reads would silently put values in the wrong fields.
     */
    protected PhotoManagerBean(Parcel in) {
        photoLocalPath = in.readString();
        // Uri's own class loader is passed so the concrete Uri can be recreated; a null Uri
        // written by writeParcelable reads back as null.
        photoUri = in.readParcelable(Uri.class.getClassLoader());
        photoPath = in.readString();
        name = in.readString();
    }

    public static final Creator<PhotoManagerBean> CREATOR = new Creator<PhotoManagerBean>() {
        @Override
        public PhotoManagerBean createFromParcel(Parcel in) {
            return new PhotoManagerBean(in);
        }

        @Override
        public PhotoManagerBean[] newArray(int size) {
            return new PhotoManagerBean[size];
        }
    };

    public String getPhotoLocalPath() {
        return photoLocalPath;
    }

    public void setPhotoLocalPath(String photoLocalPath) {
        this.photoLocalPath = photoLocalPath;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoLocalPath);
        dest.writeParcelable(photoUri, flags);
        dest.writeString(photoPath);
        dest.writeString(this.name);
    }


    @Override
    public String toString() {
        return "PhotoManagerBean{" +
                "photoLocalPath='" + photoLocalPath + '\'' +
                ", photoUri=" + photoUri +
                ", photoPath='" + photoPath + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

/*
 * Immutable theme description that can be written to a Parcel and rebuilt from one. writeToParcel
 * and the Parcel constructor must keep the same field order, int, string, int, string, string,
 * int, string, because a Parcel is read back strictly in sequence. A new field has to be added to
 * both in step.
 */
package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification theme on the notification tab. The id is the stored NotificationType; the
 * preview is an image URL. Parcelable so it can travel in the apply dialog's arguments.
 */
public class NotificationThemeModel implements Parcelable {

    public final int id;
    public final String title;
    public final int type;
    public final String preview;
    public final String url;
    public final int price;
    public final String tag;

    public NotificationThemeModel(int id, String title, int type, String preview, String url, int price,
                                  String tag) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.preview = preview;
        this.url = url;
        this.price = price;
        this.tag = tag;
    }

    protected NotificationThemeModel(Parcel in) {
        // Java evaluates arguments left to right, so the reads come out in the written order: id,
        // title, type, preview, url, price, tag.
        this(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt(),
                in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(preview);
        dest.writeString(url);
        dest.writeInt(price);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static field by name to unparcel the class.
     */
    public static final Creator<NotificationThemeModel> CREATOR = new Creator<NotificationThemeModel>() {
        @Override
        public NotificationThemeModel createFromParcel(Parcel in) {
            return new NotificationThemeModel(in);
        }

        @Override
        public NotificationThemeModel[] newArray(int size) {
            return new NotificationThemeModel[size];
        }
    };
}

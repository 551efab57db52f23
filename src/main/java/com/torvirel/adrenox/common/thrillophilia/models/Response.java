/*
 * Describes one place in a search result: name, rating, coordinates, distance, images, price,
 * duration, review count, id and description. Equality and hashing both use only name, latitude
 * and longitude, so two entries with the same name and coordinates are equal whatever their other
 * fields. writeToParcel writes every field in a fixed order, with each nullable Double preceded by
 * a presence byte; the reader must follow the same order.
 */
package com.torvirel.adrenox.common.thrillophilia.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

import java.util.Objects;

public class Response implements Parcelable {
    public String name;
    public String rating;
    public Double latitude;
    public Double longitude;
    public String address;
    public Double distance;
    public ImageUrls images;
    public Double price;
    public Double duration;
    public Double reviewCount;
    // The place's id at the provider (its details are fetched by it) and its long description.
    public String id;
    public String description;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Response)) return false;

        Response that = (Response) obj;
        // name, latitude and longitude must be non-null on this object, since equals is called on
        // them directly; the other object's may be null.
        if (!this.name.equals(that.name) || !this.latitude.equals(that.latitude) || !this.longitude.equals(that.longitude))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls and uses the same three fields as equals, so equal objects
        // get equal hashes.
        return Objects.hash(name, latitude, longitude);
    }
    public static final Parcelable.Creator<Response> CREATOR = (Parcelable.Creator) new MediaParcelCreator(21);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.rating);
        // A null Double writes only byte 0; a value writes byte 1 then the double, e.g. latitude
        // 12.5 gives 1 then 12.5.
        if (this.latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.latitude);
        }
        if (this.longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.longitude);
        }
        dest.writeString(this.address);
        if (this.distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.distance);
        }
        // writeParcelable records the class name before the contents, and writes a null marker
        // when images is null.
        dest.writeParcelable(this.images, flags);
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.price);
        }
        if (this.duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.duration);
        }
        if (this.reviewCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.reviewCount);
        }
        dest.writeString(this.id);
        dest.writeString(this.description);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

/*
 * Bundles one shared entry: the share record under the pushToCarInfo key, the route or place
 * details under tripDetailsInfo, and a ProfileImage under image. Gson fills the three references
 * by those keys. Parcel writes each with writeValue and reads them back with readValue in the same
 * order, using each class's own class loader.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SharedLocationModel implements Parcelable {

    /**
     * The field name differs from its JSON key; getPushToCarInfo and setPushToCarInfo are its
     * accessors.
     */
    @SerializedName("pushToCarInfo")
    private ShareToUserInfo shareToUserInfo;
    @SerializedName("tripDetailsInfo")
    private ShareToUserRouteOrPlace tripDetailsInfo;
    @SerializedName("image")
    private ProfileImage pic;
    public static final Creator<SharedLocationModel> CREATOR = new SharedLocationModelCreator();

    /**
     * Each nested object is rebuilt through readValue with its own class's loader, and a part
     * written as null comes back null.
     */
    public SharedLocationModel(Parcel in) {
        shareToUserInfo = (ShareToUserInfo) in.readValue(ShareToUserInfo.class.getClassLoader());
        tripDetailsInfo = (ShareToUserRouteOrPlace) in.readValue(ShareToUserRouteOrPlace.class.getClassLoader());
        pic = (ProfileImage) in.readValue(ProfileImage.class.getClassLoader());
    }

    public SharedLocationModel() {
    }

    public ProfileImage getPic() {
        return pic;
    }

    public ShareToUserInfo getPushToCarInfo() {
        return shareToUserInfo;
    }

    public ShareToUserRouteOrPlace getTripDetailsInfo() {
        return tripDetailsInfo;
    }

    public void setPic(ProfileImage pic) {
        this.pic = pic;
    }

    public void setPushToCarInfo(ShareToUserInfo shareToCarInfo) {
        this.shareToUserInfo = shareToCarInfo;
    }

    public void setTripDetailsInfo(ShareToUserRouteOrPlace tripDetailsInfo) {
        this.tripDetailsInfo = tripDetailsInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must stay record, trip details, image, matching the Parcel constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shareToUserInfo);
        dest.writeValue(tripDetailsInfo);
        dest.writeValue(pic);
    }
}

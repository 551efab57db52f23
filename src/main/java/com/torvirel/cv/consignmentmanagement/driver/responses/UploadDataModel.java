/*
 * Holds the two image URLs returned by an upload; Gson fills them from the imageOneUrl and
 * imageTwoUrl keys, and they are parcelled as two nullable values. UploadDataModelCreator is its
 * CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.driver.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadDataModel implements Parcelable {

    @SerializedName("imageTwoUrl")
    private String imageTwoUrl;
    @SerializedName("imageOneUrl")
    private String imageOneUrl;
    public static final Parcelable.Creator<UploadDataModel> CREATOR = new UploadDataModelCreator();

    public UploadDataModel() {
    }

    /**
     * Reads imageOneUrl first, then imageTwoUrl. This reverses the field declaration order but
     * matches the order writeToParcel uses; swapping either side would exchange the two URLs.
     */
    public UploadDataModel(Parcel in) {
        this.imageOneUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.imageTwoUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getImageTwoUrl()
    {
        return imageTwoUrl;
    }

    public void setImageTwoUrl(String imageTwoUrl)
    {
        this.imageTwoUrl = imageTwoUrl;
    }

    public String getImageOneUrl()
    {
        return imageOneUrl;
    }

    public void setImageOneUrl(String imageOneUrl)
    {
        this.imageOneUrl = imageOneUrl;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(imageOneUrl);
        dest.writeValue(imageTwoUrl);
    }
}

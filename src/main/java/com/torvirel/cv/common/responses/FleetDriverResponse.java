package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.CVFleetDriverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the vehicle driver-info requests: a status text and the drivers and managers linked to
 * the vehicle.
 */
public final class FleetDriverResponse implements Parcelable {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CVFleetDriverInfo> data;

    public static final Parcelable.Creator<FleetDriverResponse> CREATOR = new FleetDriverResponseCreator();

    public FleetDriverResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        if (in.readByte() != 0) {
            data = new ArrayList<>();
            in.readTypedList(data, CVFleetDriverInfo.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeByte((byte) (data == null ? 0 : 1));
        if (data != null) {
            dest.writeTypedList(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CVFleetDriverInfo> getData() {
        return data;
    }
}

/*
 * Holds the reply for a single journey, where Gson maps the JSON dataModel object onto
 * journeyData, and makes it Parcelable. writeToParcel emits a flagged statusCode and then the
 * nested JourneyData through writeParcelable. The Parcel constructor reads the two back in that
 * order, so both methods must change together.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.eassist.model.ResponseMessage;

import java.util.List;

public class JourneyResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    /**
     * The JSON key is dataModel, but this field holds a single JourneyData object rather than the
     * list that JourneyPlannedListResponse holds under the same key.
     */
    @SerializedName("dataModel")
    private JourneyData journeyData;
    public final static Creator<JourneyResponse> CREATOR = new JourneyResponseCreator();

    public JourneyResponse(Parcel in) {
        if (in.readByte() == 0) {
            this.statusCode = null;
        } else {
            this.statusCode = in.readInt();
        }
        // Returns null when a null journeyData was written, and otherwise hands off to
        // JourneyData's own parcel reading, using this class loader.
        this.journeyData = (JourneyData)in.readParcelable(JourneyData.class.getClassLoader());
    }

    public JourneyData getJourneyData() {
        return journeyData;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setJourneyData(JourneyData journeyData) {
        this.journeyData = journeyData;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (statusCode == null) {
            // Example: a statusCode of 200 writes byte 1 then int 200, while null writes only byte
            // 0, which the reader maps back to null.
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.statusCode);
        }
        parcel.writeParcelable(journeyData, i);
    }
}

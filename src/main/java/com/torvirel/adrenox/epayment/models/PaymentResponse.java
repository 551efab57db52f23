/*
 * Wraps one payment-details reply: a status code, a list of response messages and the DataModel
 * whose fields the subscription sheets forward to the payment screen. Gson fills it from JSON
 * keys, and it can also be written to and rebuilt from a Parcel.
 */
package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel;

    /**
     * writeToParcel writes statusCode, then the message list, then dataModel. This constructor
     * reads statusCode itself and hands the rest to the helper together with a fresh empty list,
     * so both sides must keep that order.
     */
    public PaymentResponse(Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        responseMessage = new ArrayList<ResponseMessage>();
        dataModel = (DataModel) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class,
                in, responseMessage,DataModel.class);
    }

    public PaymentResponse() {
    }

    public PaymentResponse(Integer statusCode, List<ResponseMessage> responseMessage, DataModel dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

    /**
     * Android uses this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PaymentResponse> CREATOR = new PaymentResponseCreator();

}

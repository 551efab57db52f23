/*
 * Wraps a server reply to a payment call: a status code, a list of ResponseMessage entries and an
 * optional DataModel. Gson maps it from JSON by the annotated keys. It can be parceled together
 * with its nested messages and data model in one pass.
 */
package com.torvirel.cv.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentResponse implements Parcelable
{

    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @com.google.gson.annotations.SerializedName("dataModel")
    private DataModel dataModel;


    /**
     * Reads statusCode, then the message list, then the data model, matching the order in
     * writeToParcel. A dataModel that was null when written is read back as null.
     */
    public PaymentResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList needs a list to fill
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        // The value was written as a Parcelable along with its class name, so it needs DataModel's
        // class loader to find that class and its CREATOR.
        this.dataModel = ((DataModel) in.readValue(DataModel.class.getClassLoader()));
    }

    public PaymentResponse() {
    }


    public PaymentResponse(Integer statusCode, List<ResponseMessage> responseMessage, DataModel dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusCode);
        // writeList writes a null list as length -1, and readList then adds nothing, so a null
        // responseMessage comes back as an empty list. Each entry is written through writeValue
        // with its class name, which is why the constructor passes ResponseMessage's class loader.
        dest.writeList(this.responseMessage);
        dest.writeValue(this.dataModel);
    }

    public static final Creator<PaymentResponse> CREATOR = new PaymentResponseCreator();

    private static class PaymentResponseCreator implements Creator<PaymentResponse>{

        @Override
        public PaymentResponse createFromParcel(Parcel source) {
            return new PaymentResponse(source);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    }
}

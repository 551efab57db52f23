/*
 * Models one message in a payment reply: its text, a type string and a field reference that may be
 * any JSON shape. Gson fills it by the annotated keys. The Parcel constructor and writeToParcel
 * move the same three values in the same order.
 */
package com.torvirel.cv.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMessage implements Parcelable
{

    @com.google.gson.annotations.SerializedName("message")
    private String message;
    @com.google.gson.annotations.SerializedName("type")
    private String type;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives here, including null. After
     * parceling, a JSON object comes back as a HashMap instead of Gson's own map class.
     */
    @com.google.gson.annotations.SerializedName("fieldName")
    private Object fieldName;



    /**
     * Reads message, type and fieldName in the order writeToParcel writes them. Changing the order
     * on only one side assigns the values to the wrong fields.
     */
    public ResponseMessage(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.fieldName = in.readValue(Object.class.getClassLoader());
    }

    public ResponseMessage() {
    }

    public ResponseMessage(String message, String type, Object fieldName) {
        super();
        this.message = message;
        this.type = type;
        this.fieldName = fieldName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getFieldName() {
        return fieldName;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.message);
        dest.writeValue(this.type);
        dest.writeValue(this.fieldName);
    }


    /**
     * Used when PaymentResponse's readList rebuilds each entry, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

    private static class ResponseMessageCreator implements Creator<ResponseMessage>{

        @Override
        public ResponseMessage createFromParcel(Parcel source) {
            return new ResponseMessage(source);
        }

        @Override
        public ResponseMessage[] newArray(int size) {
            return new ResponseMessage[size];
        }
    }
}

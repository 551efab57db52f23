/*
 * Describes one input parameter by its name, data type, optional flag, length bounds and regular
 * expression, filled by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on the field order: regEx, dataType,
 * maxLength, minLength, paramName, then isOptional. Each nullable Integer is written as a presence
 * byte followed by the int, and the Boolean as a single three-state byte.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ParamInfo implements Parcelable {

    public static final Creator<ParamInfo> CREATOR = new ParamInfoCreator();
    @SerializedName("dataType")
    private String dataType;

    @SerializedName("isOptional")
    private Boolean isOptional;

    @SerializedName("maxLength")
    private Integer maxLength;

    @SerializedName("minLength")
    private Integer minLength;

    @SerializedName("paramName")
    private String paramName;

    @SerializedName("regEx")
    private String regEx;

    public ParamInfo(Parcel in) {
        regEx = in.readString();
        dataType = in.readString();
        // A 0 byte means the writer found maxLength null and wrote no int after it; reading an int
        // anyway would shift every later field.
        if (in.readByte() == 0) {
            maxLength = null;
        } else {
            maxLength = in.readInt();
        }
        if (in.readByte() == 0) {
            minLength = null;
        } else {
            minLength = in.readInt();
        }
        paramName = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte tmpIsOptional = in.readByte();
        isOptional = tmpIsOptional == 0 ? null : tmpIsOptional == 1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(regEx);
        parcel.writeString(dataType);
        // For example, a maxLength of 20 is written as byte 1 followed by int 20, while null is
        // the single byte 0.
        if (maxLength == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(maxLength);
        }
        if (minLength == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(minLength);
        }
        parcel.writeString(paramName);
        // The Boolean is encoded as 0 for null, 1 for true and 2 for false, which matches the
        // decoding in the Parcel constructor.
        parcel.writeByte(isOptional == null ? 0 : isOptional ? (byte) 1 : (byte) 2);
    }


    public String getDataType() {
        return dataType;
    }


    public Boolean getIsOptional() {
        return isOptional;
    }


    public Integer getMaxLength() {
        return maxLength;
    }


    public Integer getMinLength() {
        return minLength;
    }


    public String getParamName() {
        return paramName;
    }


    public String getRegEx() {
        return regEx;
    }

    public void setDataType(String str) {
        dataType = str;
    }

    public void setIsOptional(Boolean bool) {
        isOptional = bool;
    }

    public void setMaxLength(Integer num) {
        maxLength = num;
    }

    public void setMinLength(Integer num) {
        minLength = num;
    }

    public void setParamName(String str) {
        paramName = str;
    }

    public void setRegEx(String str) {
        regEx = str;
    }

}

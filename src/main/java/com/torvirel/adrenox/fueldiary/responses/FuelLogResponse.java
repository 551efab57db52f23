/*
 * Gson-mapped envelope returned by the list and single-log requests in FuelLogService, with
 * statusCode, responseMessage and dataModel. It also has Parcel read and write code so an instance
 * can be rebuilt through FuelLogResponseCreator.
 */
package com.torvirel.adrenox.fueldiary.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.fueldiary.models.DataModel;
import com.torvirel.cv.common.responses.models.ResponseMessage;

public final class FuelLogResponse {
	public static final Parcelable.Creator<FuelLogResponse> CREATOR = new FuelLogResponseCreator();
	@SerializedName("statusCode")
	private Integer statusCode;

	@SerializedName("responseMessage")
	private ResponseMessage responseMessage;

	@SerializedName("dataModel")
	private DataModel dataModel;

	public FuelLogResponse(Parcel in) {
		// Fields are read in the order writeToParcel writes them, statusCode, responseMessage,
		// dataModel; changing one order without the other hands each field another's value.
		this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
		this.responseMessage = (ResponseMessage) in.readValue(ResponseMessage.class.getClassLoader());
		this.dataModel = (DataModel) in.readValue(DataModel.class.getClassLoader());
	}

	/**
	 * Leaves every field null until the setters or Gson fill them.
	 */
	public FuelLogResponse() {
	}

	/**
	 * 0 means the parcelled data holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public DataModel getDataModel() {
		return this.dataModel;
	}

	public ResponseMessage getResponseMessage() {
		return this.responseMessage;
	}

	public Integer getStatusCode() {
		return this.statusCode;
	}

	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	public void setResponseMessage(ResponseMessage responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.statusCode);
		dest.writeValue(this.responseMessage);
		dest.writeValue(this.dataModel);
	}
}

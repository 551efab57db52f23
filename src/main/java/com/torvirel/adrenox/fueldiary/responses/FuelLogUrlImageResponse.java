/*
 * Gson-mapped response holding statusCode, a responseMessage typed as AlertConfigOwnerResponse and
 * a FuelImageDataModel. It is Parcelable so it can travel in a Parcel and be rebuilt by
 * FuelLogUrlImageResponseCreator.
 */
package com.torvirel.adrenox.fueldiary.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.fueldiary.models.FuelImageDataModel;
import com.torvirel.cv.alerts.responses.AlertConfigOwnerResponse;

public class FuelLogUrlImageResponse implements Parcelable {
	/**
	 * Android finds the rebuilder through this public static field, which must keep the name
	 * CREATOR.
	 */
	public static final Creator<FuelLogUrlImageResponse> CREATOR = new FuelLogUrlImageResponseCreator();

	@SerializedName("statusCode")
	private Integer statusCode;

	@SerializedName("responseMessage")
	private AlertConfigOwnerResponse responseMessage;

	@SerializedName("dataModel")
	private FuelImageDataModel dataModel;

	/**
	 * Reads must follow writeToParcel's order, statusCode, responseMessage, dataModel, or values
	 * land in the wrong fields.
	 */
	public FuelLogUrlImageResponse(Parcel in) {
		this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
		this.responseMessage = (AlertConfigOwnerResponse) in.readValue(AlertConfigOwnerResponse.class.getClassLoader());
		this.dataModel = (FuelImageDataModel) in.readValue(FuelLogUrlImageResponse.class.getClassLoader());
	}

	public FuelLogUrlImageResponse() {
	}

	public int describeContents() {
		return 0;
	}

	public FuelImageDataModel getDataModel() {
		return this.dataModel;
	}

	public AlertConfigOwnerResponse getResponseMessage() {
		return this.responseMessage;
	}

	public Integer getStatusCode() {
		return this.statusCode;
	}

	public void setDataModel(FuelImageDataModel dataModel) {
		this.dataModel = dataModel;
	}

	public void setResponseMessage(AlertConfigOwnerResponse responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * writeValue accepts only types a Parcel can marshal, such as Parcelable or Serializable, so
	 * each field's type must be one of them or writing throws at runtime.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.statusCode);
		dest.writeValue(this.responseMessage);
		dest.writeValue(this.dataModel);
	}
}

/*
 * Holds the bank id, bank name and balance flag that Gson reads from the save-config dataModel
 * object, and the same values can be parcelled. writeToParcel and the Parcel constructor handle
 * bankId, bankName, then one byte for the flag, and both must keep that order.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataModelForSaveConfig implements Parcelable {

  /**
   * Android locates this static CREATOR by name when unparcelling.
   */
  public static final Creator<DataModelForSaveConfig> CREATOR = new DataModelForSaveConfigCreator();

  @SerializedName("bankId")
  private String bankId;
  @SerializedName("bankName")
  private String bankName;
  /**
   * The JSON key keeps the "is" prefix, unlike the accessor names.
   */
  @SerializedName("isBalanceSupported")
  private boolean isBalanceSupported;

  public DataModelForSaveConfig(Parcel in) {
    bankId = in.readString();
    bankName = in.readString();
    // Any nonzero byte reads as true; only 1 or 0 is written.
    isBalanceSupported = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getBankId() {
    return bankId;
  }

  public String getBankName() {
    return bankName;
  }

  public boolean isBalanceSupported() {
    return isBalanceSupported;
  }

  public void setBalanceSupported(boolean balanceSupported) {
    isBalanceSupported = balanceSupported;
  }

  public void setBankId(String bankId) {
    this.bankId = bankId;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(bankId);
    parcel.writeString(bankName);
    parcel.writeByte((byte) (isBalanceSupported ? 1 : 0));
  }

}

/*
 * Holds one biller record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. The two lists must change together, or every
 * later field shifts onto the wrong member. Most fields stay raw strings, while inputParams
 * travels as a nested Parcelable, balanceSupported as one byte, and paymentChannels as a Gson JSON
 * string.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Biller implements Parcelable {

  /**
   * Android's Parcel reads a static field named CREATOR to rebuild Biller objects, so renaming or
   * removing it breaks unparcelling.
   */
  public static final Creator<Biller> CREATOR = new BillerCreator();

  /**
   * Flags and options such as adhoc, amountOptions and timeout keep the server's raw string values
   * and are not parsed into booleans or numbers.
   */
  @SerializedName("adhoc")
  private String adhoc;
  @SerializedName("amountOptions")
  private String amountOptions;
  /**
   * The only primitive field, so a missing JSON key leaves it false instead of null.
   */
  @SerializedName("balanceSupported")
  private boolean balanceSupported;
  @SerializedName("coverage")
  private String coverage;
  @SerializedName("customerParamGroups")
  private String customerParamGroups;
  @SerializedName("description")
  private String description;
  @SerializedName("fetchRequirement")
  private String fetchRequirement;
  @SerializedName("id")
  private String id;
  @SerializedName("inputParams")
  private InputParams inputParams;
  @SerializedName("name")
  private String name;
  @SerializedName("paymentChannels")
  private PaymentChannels paymentChannels;
  @SerializedName("paymentExactness")
  private String paymentExactness;
  @SerializedName("paymentModes")
  private String paymentModes;
  @SerializedName("supportDeemed")
  private String supportDeemed;
  @SerializedName("rechargeAmountInValidationRequest")
  private String rechargeAmountInValidationRequest;
  @SerializedName("supportBillValidation")
  private String supportBillValidation;
  @SerializedName("supportPendingStatus")
  private String supportPendingStatus;
  @SerializedName("timeout")
  private String timeout;


  /**
   * Reads in exactly the order writeToParcel writes: id, name, the string flags, inputParams, the
   * remaining strings, the balance byte, then the channels JSON.
   */
  public Biller(Parcel in) {
    id = in.readString();
    name = in.readString();
    adhoc = in.readString();
    coverage = in.readString();
    fetchRequirement = in.readString();
    paymentExactness = in.readString();
    supportBillValidation = in.readString();
    supportPendingStatus = in.readString();
    supportDeemed = in.readString();
    timeout = in.readString();
    // Uses the InputParams class loader so the nested Parcelable can be resolved; a null written
    // by writeParcelable reads back as null.
    inputParams = in.readParcelable(InputParams.class.getClassLoader());
    amountOptions = in.readString();
    paymentModes = in.readString();
    description = in.readString();
    rechargeAmountInValidationRequest = in.readString();
    customerParamGroups = in.readString();
    // Any nonzero byte counts as true, though writeToParcel only ever writes 1 or 0.
    balanceSupported = in.readByte() != 0;
    // PaymentChannels is not Parcelable, so it round-trips as JSON text; a null object was written
    // as the text null and reads back as null.
    paymentChannels = new Gson().fromJson(in.readString(), PaymentChannels.class);
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no special content flags are reported.
    return 0;
  }


  public String getAdhoc() {
    return adhoc;
  }

  public String getAmountOptions() {
    return amountOptions;
  }

  public String getCoverage() {
    return coverage;
  }

  public String getCustomerParamGroups() {
    return customerParamGroups;
  }

  public String getDescription() {
    return description;
  }

  public String getFetchRequirement() {
    return fetchRequirement;
  }

  public String getId() {
    return id;
  }

  public InputParams getInputParams() {
    return inputParams;
  }

  public String getName() {
    return name;
  }

  public PaymentChannels getPaymentChannels() {
    return paymentChannels;
  }

  public String getPaymentExactness() {
    return paymentExactness;
  }

  public String getPaymentModes() {
    return paymentModes;
  }

  public String getRechargeAmountInValidationRequest() {
    return rechargeAmountInValidationRequest;
  }

  public String getSupportBillValidation() {
    return supportBillValidation;
  }

  public String getSupportDeemed() {
    return supportDeemed;
  }

  public String getSupportPendingStatus() {
    return supportPendingStatus;
  }

  public String getTimeout() {
    return timeout;
  }

  public boolean isBalanceSupported() {
    return balanceSupported;
  }

  public void setAdhoc(String adhoc) {
    this.adhoc = adhoc;
  }

  public void setAmountOptions(String amountOptions) {
    this.amountOptions = amountOptions;
  }

  public void setBalanceSupported(boolean balanceSupported) {
    this.balanceSupported = balanceSupported;
  }

  public void setCoverage(String coverage) {
    this.coverage = coverage;
  }

  public void setCustomerParamGroups(String customerParamGroups) {
    this.customerParamGroups = customerParamGroups;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFetchRequirement(String fetchRequirement) {
    this.fetchRequirement = fetchRequirement;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInputParams(InputParams inputParams) {
    this.inputParams = inputParams;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPaymentChannels(PaymentChannels paymentChannels) {
    this.paymentChannels = paymentChannels;
  }

  public void setPaymentExactness(String paymentExactness) {
    this.paymentExactness = paymentExactness;
  }

  public void setPaymentModes(String paymentModes) {
    this.paymentModes = paymentModes;
  }

  public void setRechargeAmountInValidationRequest(String rechargeAmountInValidationRequest) {
    this.rechargeAmountInValidationRequest = rechargeAmountInValidationRequest;
  }

  public void setSupportBillValidation(String supportBillValidation) {
    this.supportBillValidation = supportBillValidation;
  }

  public void setSupportDeemed(String supportDeemed) {
    this.supportDeemed = supportDeemed;
  }

  public void setSupportPendingStatus(String supportPendingStatus) {
    this.supportPendingStatus = supportPendingStatus;
  }

  public void setTimeout(String timeout) {
    this.timeout = timeout;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(adhoc);
    dest.writeString(coverage);
    dest.writeString(fetchRequirement);
    dest.writeString(paymentExactness);
    dest.writeString(supportBillValidation);
    dest.writeString(supportPendingStatus);
    dest.writeString(supportDeemed);
    dest.writeString(timeout);
    // Passes the caller's flags down so the nested InputParams is written under the same context.
    dest.writeParcelable(inputParams, flags);
    dest.writeString(amountOptions);
    dest.writeString(paymentModes);
    dest.writeString(description);
    dest.writeString(rechargeAmountInValidationRequest);
    dest.writeString(customerParamGroups);
    // Encodes the boolean as 1 or 0 to match the byte test in the Parcel constructor.
    dest.writeByte((byte) (balanceSupported ? 1 : 0));
    // A fresh Gson turns the channel list into a string, which the constructor parses back into a
    // PaymentChannels object.
    dest.writeString(new Gson().toJson(paymentChannels));
  }

}

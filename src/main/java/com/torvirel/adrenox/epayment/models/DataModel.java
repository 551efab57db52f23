/*
 * Holds the payment and package data parsed from JSON by Gson. Each field's @SerializedName sets
 * the key it is read from. The same fields travel between components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the twelve fields in one fixed order, because values
 * carry no names inside a Parcel. The getters and setters read and replace single fields without
 * checks, and every field may be null.
 */
package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataModel implements Parcelable {

    @SerializedName("accessCode")
    private String accessCode;
    @SerializedName("merchantId")
    private String merchantId;


    /**
     * The JSON key redirect_url fills redirectUrl, and cancel_url fills cancelUrl, while
     * redirect_noauth uses its own name as the key.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("redirect_noauth")
    private String redirect_noauth;

    @SerializedName("cancel_url")
    private String cancelUrl;

    @SerializedName("subMasterId")
    private Integer subMasterId;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("variantId")
    private Integer variantId;

    @SerializedName("rsaToken")
    private String rsaToken;

    @SerializedName("price")
    private Float price;

    @SerializedName("validity")
    private Float validity;

    /**
     * Kept as a plain Object. writeToParcel passes it to writeValue, which accepts only types
     * Parcel knows how to write.
     */
    @SerializedName("packageList")
    private Object packageList;


    /**
     * Reads fields in exactly the order writeToParcel writes them: rsaToken, accessCode,
     * merchantId, redirectUrl, redirect_noauth, cancelUrl, orderId, price, subMasterId, variantId,
     * validity, packageList. Moving one read or write shifts every later value into the wrong
     * field.
     */
    public DataModel(Parcel in) {
        rsaToken = (String) in.readValue(String.class.getClassLoader());
        accessCode = (String) in.readValue(String.class.getClassLoader());
        merchantId = (String) in.readValue(String.class.getClassLoader());
        redirectUrl = (String) in.readValue(String.class.getClassLoader());
        redirect_noauth = (String) in.readValue(String.class.getClassLoader());
        cancelUrl = (String) in.readValue(String.class.getClassLoader());
        orderId = (String) in.readValue(String.class.getClassLoader());
        price = (Float) in.readValue(Float.class.getClassLoader());
        subMasterId = (Integer) in.readValue(Integer.class.getClassLoader());
        variantId = (Integer) in.readValue(Integer.class.getClassLoader());
        validity = (Float) in.readValue(Float.class.getClassLoader());
        packageList = in.readValue(Object.class.getClassLoader());
    }

    public DataModel() {
    }

    /**
     * The parameter order differs from the field order: rsaToken comes first and redirect_noauth
     * last, so positional callers must follow this list.
     */
    public DataModel(String rsaToken, String accessCode, String merchantId, String redirectUrl, String cancelUrl, String orderId, Float price, Integer subMasterId, Integer variantId, Float validity, Object packageList, String redirect_noauth) {
        super();
        this.rsaToken = rsaToken;
        this.accessCode = accessCode;
        this.merchantId = merchantId;
        this.redirectUrl = redirectUrl;
        this.redirect_noauth = redirect_noauth;
        this.cancelUrl = cancelUrl;
        this.orderId= orderId;
        this.price = price;
        this.subMasterId = subMasterId;
        this.variantId = variantId;
        this.validity = validity;
        this.packageList = packageList;
    }

    public String getRsaToken() {
        return rsaToken;
    }

    public void setRsaToken(String rsaToken) {
        this.rsaToken = rsaToken;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
    public String getRedirect_noauth() {
        return redirect_noauth;
    }

    public void setRedirect_noauth(String redirect_noauth) {
        this.redirect_noauth = redirect_noauth;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
    public Integer getSubMasterId() {
        return subMasterId;
    }

    public void setSubMasterId(Integer subMasterId) {
        this.subMasterId = subMasterId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public Float getValidity() {
        return validity;
    }

    public void setValidity(Float validity) {
        this.validity = validity;
    }

    public Object getPackageList() {
        return packageList;
    }

    public void setPackageList(Object packageList) {
        this.packageList = packageList;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value and accepts nulls, which matches the
        // readValue calls in the Parcel constructor.
        dest.writeValue(rsaToken);
        dest.writeValue(accessCode);
        dest.writeValue(merchantId);
        dest.writeValue(redirectUrl);
        dest.writeValue(redirect_noauth);
        dest.writeValue(cancelUrl);
        dest.writeValue(orderId);
        dest.writeValue(price);
        dest.writeValue(subMasterId);
        dest.writeValue(variantId);
        dest.writeValue(validity);
        dest.writeValue(packageList);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild DataModel objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();


}

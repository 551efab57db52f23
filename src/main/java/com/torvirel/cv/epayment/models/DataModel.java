/*
 * Holds the payment parameters that arrive as JSON and are passed between Android components. Gson
 * fills the fields by the key in each SerializedName annotation. The same object can be flattened
 * into a Parcel and rebuilt through CREATOR. writeToParcel and the Parcel constructor must handle
 * the sixteen fields in the same sequence, because Parcel values carry no names. The accessors
 * only read or replace single fields and do no checking.
 */
package com.torvirel.cv.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DataModel implements Parcelable
{

    /**
     * Gson matches each field by the JSON key in its annotation, not by the Java name, so
     * redirectUrl is read from redirect_url and cancelUrl from cancel_url. A key missing from the
     * JSON leaves its field null.
     */
    @com.google.gson.annotations.SerializedName("rsaToken")
    private String rsaToken;
    @com.google.gson.annotations.SerializedName("accessCode")
    private String accessCode;
    @com.google.gson.annotations.SerializedName("merchantId")
    private String merchantId;
    @com.google.gson.annotations.SerializedName("redirect_url")
    private String redirectUrl;
    @com.google.gson.annotations.SerializedName("redirect_noauth")
    private String redirect_noauth;
    @com.google.gson.annotations.SerializedName("cancel_url")
    private String cancelUrl;
    @com.google.gson.annotations.SerializedName("orderId")
    private String orderId;
    @com.google.gson.annotations.SerializedName("payServerUri")
    private String payServerUri;
    @com.google.gson.annotations.SerializedName("payVehicleId")
    private String payVehicleId;
    /**
     * Only the annotation's key has to match the server's key letter for letter. Renaming the Java
     * field does not affect Gson.
     */
    @com.google.gson.annotations.SerializedName("payUnqiueId")
    private String payUnqiueId;
    /**
     * The numbers are boxed, so a missing price, id or validity stays null instead of becoming
     * zero.
     */
    @com.google.gson.annotations.SerializedName("price")
    private Integer price;
    @com.google.gson.annotations.SerializedName("currentPrice")
    private Integer currentPrice;
    @com.google.gson.annotations.SerializedName("subMasterId")
    private Integer subMasterId;
    @com.google.gson.annotations.SerializedName("variantId")
    private Integer variantId;
    @com.google.gson.annotations.SerializedName("validity")
    private Float validity;
    /**
     * Declared as Object, so Gson stores whatever shape the JSON has here, such as a list, a map,
     * a string, a double or null. writeToParcel can only handle values of a type that
     * Parcel.writeValue supports.
     */
    @com.google.gson.annotations.SerializedName("packageList")
    private Object packageList;



    /**
     * Rebuilds a parceled instance by reading values in the order writeToParcel wrote them: ten
     * strings, four integers, the float and then packageList. Moving one read shifts every later
     * field onto the wrong value. A null that was written is read back as null, so nulls survive
     * the round trip.
     */
    public DataModel(Parcel in) {
        this.rsaToken = ((String) in.readValue((String.class.getClassLoader())));
        this.accessCode = ((String) in.readValue((String.class.getClassLoader())));
        this.merchantId = ((String) in.readValue((String.class.getClassLoader())));
        this.redirectUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.redirect_noauth = ((String) in.readValue((String.class.getClassLoader())));

        this.cancelUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.orderId = ((String) in.readValue((String.class.getClassLoader())));
        this.payServerUri = ((String) in.readValue(String.class.getClassLoader()));
        this.payVehicleId = ((String) in.readValue(String.class.getClassLoader()));
        this.payUnqiueId = ((String) in.readValue(String.class.getClassLoader()));

        this.price = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currentPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.subMasterId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.variantId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.validity = ((Float) in.readValue((Float.class.getClassLoader())));

        // A map written here comes back from readValue as a HashMap and a list as an ArrayList, so
        // later code must not rely on the concrete class Gson produced.
        this.packageList = in.readValue(Object.class.getClassLoader());
    }

    public DataModel() {
    }

    /**
     * Takes redirect_noauth as its last argument even though the field sits among the other URLs,
     * so callers passing arguments by position must put it at the end.
     */
    public DataModel(String rsaToken, String accessCode, String merchantId, String redirectUrl, String cancelUrl, String orderId, String payServerUri, String payVehicleId, String payUnqiueId, Integer price, Integer currentPrice, Integer subMasterId, Integer variantId, Float validity, Object packageList,String redirect_noauth) {
        super();
        this.rsaToken = rsaToken;
        this.accessCode = accessCode;
        this.merchantId = merchantId;
        this.redirectUrl = redirectUrl;
        this.redirect_noauth = redirect_noauth;

        this.cancelUrl = cancelUrl;
        this.orderId = orderId;
        this.payServerUri = payServerUri;
        this.payVehicleId = payVehicleId;
        this.payUnqiueId = payUnqiueId;

        this.price = price;
        this.currentPrice = currentPrice;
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

    public String getPayServerUri() {
        return payServerUri;
    }

    public void setPayServerUri(String payServerUri) {
        this.payServerUri = payServerUri;
    }

    public String getPayVehicleId() {
        return payVehicleId;
    }

    public void setPayVehicleId(String payVehicleId) {
        this.payVehicleId = payVehicleId;
    }

    public String getPayUnqiueId() {
        return payUnqiueId;
    }

    public void setPayUnqiueId(String payUnqiueId) {
        this.payUnqiueId = payUnqiueId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Integer currentPrice) {
        this.currentPrice = currentPrice;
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

    /**
     * Returns 0 to declare that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with a type tag through writeValue, in exactly the order the Parcel
     * constructor reads them; flags are not consulted. A packageList of a type that Parcel cannot
     * write makes writeValue throw a RuntimeException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.rsaToken);
        dest.writeValue(this.accessCode);
        dest.writeValue(this.merchantId);
        dest.writeValue(this.redirectUrl);
        dest.writeValue(this.redirect_noauth);
        dest.writeValue(this.cancelUrl);
        dest.writeValue(this.orderId);
        dest.writeValue(this.payServerUri);
        dest.writeValue(this.payVehicleId);
        dest.writeValue(this.payUnqiueId);
        dest.writeValue(this.price);
        dest.writeValue(this.currentPrice);
        dest.writeValue(this.subMasterId);
        dest.writeValue(this.variantId);
        dest.writeValue(this.validity);

        dest.writeValue(this.packageList);
    }

    /**
     * Android finds this public static field by name when unparceling, for example when
     * PaymentResponse reads its nested DataModel, so it must keep the name CREATOR.
     */
    public static final Creator<DataModel> CREATOR = new ChecklistVehicleCreator();

    /**
     * Builds each instance through the Parcel constructor, and sizes the arrays Android asks for
     * when it unparcels typed arrays.
     */
    private static class ChecklistVehicleCreator implements Creator<DataModel>{
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }

    }
}

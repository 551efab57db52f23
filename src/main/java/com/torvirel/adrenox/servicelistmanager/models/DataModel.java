/*
 * Holds one record of a JSON response: vehicle id, start and end values, price, a PackageModel
 * list, two Boolean flags, a payment mode, parent node data and an ElementList list.
 * @SerializedName maps each field to the JSON key that Gson reads, and the setters can fill the
 * same fields by hand. The record travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the twelve fields in one shared order, because
 * Parcel values carry no names. The nested lists are flattened and rebuilt through PackageModel's
 * and ElementList's own Parcelable code.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataModel implements Parcelable {

    @SerializedName("vehicleId")
    private Integer vehicleId;
    @SerializedName("startDate")
    private Long startDate;
    @SerializedName("endDate")
    private Long endDate;
    @SerializedName("price")
    private Float price;
    /**
     * Null until set, given to the full constructor or read from a Parcel. After unparcelling it
     * is always a list, empty if null was written.
     */
    @SerializedName("packageModel")
    private List<PackageModel> packageModel = null;
    @SerializedName("active")
    private Boolean active;
    @SerializedName("txnStatus")
    private Boolean txnStatus;
    /**
     * Untyped. writeValue accepts it only if it is null or a type Parcel supports, such as a
     * String, a boxed number, a Map or a Parcelable; any other object makes writeToParcel throw.
     */
    @SerializedName("paymentMode")
    private Object paymentMode;
    @SerializedName("parentNodeCode")
    private String parentNodeCode;
    @SerializedName("parentNodeName")
    private String parentNodeName;
    @SerializedName("parentNodeId")
    private Long parentNodeId;
    @SerializedName("elementList")
    private List<ElementList> elementList = null;
    /**
     * Android looks up this public static field by the name CREATOR when it unparcels DataModel
     * instances.
     */
    public final static Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Reading one field out of
     * order would shift every later value and make the casts fail.
     */
    public DataModel(Parcel in) {
        vehicleId = (Integer) in.readValue((Integer.class.getClassLoader()));
        startDate = (Long) in.readValue((Integer.class.getClassLoader()));
        endDate = (Long) in.readValue((Integer.class.getClassLoader()));
        price = (Float) in.readValue((Float.class.getClassLoader()));
        // A fresh list is created here, so an unparcelled copy never shares its list with the
        // record it came from.
        packageModel = new ArrayList<>();
        in.readList(packageModel, (PackageModel.class.getClassLoader()));
        active = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        txnStatus = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        paymentMode = in.readValue(Object.class.getClassLoader());
        parentNodeCode = (String) in.readValue((String.class.getClassLoader()));
        parentNodeName = (String) in.readValue((String.class.getClassLoader()));
        parentNodeId = (Long) in.readValue((Long.class.getClassLoader()));
        elementList = new ArrayList<>();
        in.readList(elementList, (ElementList.class.getClassLoader()));
    }

    /**
     * Leaves every field null, so the record can be built by reflection or filled through the
     * setters.
     */
    public DataModel() {
    }

    /**
     * Sets every field except parentNodeName, which stays null until setParentNodeName is called.
     * Both lists are stored as given, not copied.
     */
    public DataModel(Integer vehicleId, Long startDate, Long endDate, Float price, List<PackageModel> packageModel, Boolean active, Boolean txnStatus, Object paymentMode, String parentNodeCode, Long parentNodeId, List<ElementList> elementList) {
        super();
        this.vehicleId = vehicleId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.price = price;
        this.packageModel = packageModel;
        this.active = active;
        this.txnStatus = txnStatus;
        this.paymentMode = paymentMode;
        this.parentNodeCode = parentNodeCode;
        this.parentNodeId = parentNodeId;
        this.elementList = elementList;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this record; may be null.
     */
    public List<ElementList> getElementList() {
        return elementList;
    }

    public Long getEndDate() {
        return endDate;
    }

    /**
     * Same stored list that writeToParcel flattens; null when none was set.
     */
    public List<PackageModel> getPackageModel() {
        return packageModel;
    }

    public String getParentNodeCode() {
        return parentNodeCode;
    }

    public Long getParentNodeId() {
        return parentNodeId;
    }

    public String getParentNodeName() {
        return parentNodeName;
    }

    public Object getPaymentMode() {
        return paymentMode;
    }

    public Float getPrice() {
        return price;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Boolean getTxnStatus() {
        return txnStatus;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setElementList(List<ElementList> elementList) {
        this.elementList = elementList;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setPackageModel(List<PackageModel> packageModel) {
        this.packageModel = packageModel;
    }

    public void setParentNodeCode(String parentNodeCode) {
        this.parentNodeCode = parentNodeCode;
    }

    public void setParentNodeId(Long parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setParentNodeName(String parentNodeName) {
        this.parentNodeName = parentNodeName;
    }

    public void setPaymentMode(Object paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTxnStatus(Boolean txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Order must match the Parcel constructor. writeValue tags each value with its type, so nulls
     * and boxed numbers come back as they were. writeList writes a length and then each element
     * the same way, or -1 for a null list. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(price);
        dest.writeList(packageModel);
        dest.writeValue(active);
        dest.writeValue(txnStatus);
        dest.writeValue(paymentMode);
        dest.writeValue(parentNodeCode);
        dest.writeValue(parentNodeName);
        dest.writeValue(parentNodeId);
        dest.writeList(elementList);
    }

    /**
     * 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}

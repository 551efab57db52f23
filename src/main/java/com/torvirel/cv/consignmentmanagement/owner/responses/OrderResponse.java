/*
 * Describes one order inside a trip: ids, type, date, sequence, number, an untyped load, status,
 * pickup and drop points, and a deleted flag, all filled by Gson from the named keys. The object
 * is parceled as eleven values in a fixed order, each written with writeValue and read back with
 * readValue and a cast. writeToParcel and the Parcel constructor must therefore list the fields in
 * the same sequence. It is the element type of the orders list in TripEditResponse, which parcels
 * the orders as a typed list through CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.consignmentmanagement.owner.models.Drop;
import com.torvirel.cv.consignmentmanagement.owner.models.Pickup;

public class OrderResponse implements Parcelable {
    public static final Parcelable.Creator<OrderResponse> CREATOR = new OrderResponseCreator();
    @SerializedName("orderId")
    private Integer orderId;
    @SerializedName("tripDetailsId")
    private Integer tripDetailsId;
    @SerializedName("consignmentType")
    private Integer consignmentType;
    @SerializedName("orderDate")
    private String orderDate;
    @SerializedName("orderSeq")
    private Integer orderSeq;
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * Kept as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
     * number, string or boolean. Callers must check its runtime type before using it.
     */
    @SerializedName("load")
    private Object load;
    @SerializedName("orderStatus")
    private Integer orderStatus;
    @SerializedName("pickup")
    private Pickup pickup;
    @SerializedName("drop")
    private Drop drop;
    @SerializedName("deleted")
    private Boolean deleted;

    public OrderResponse() {
    }

    public OrderResponse(Parcel in) {
        // Each cast must match what was written at the same position. For example, orderDate is
        // the fourth value written and orderSeq the fifth; swapping these two reads would cast a
        // String to Integer and throw ClassCastException.
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripDetailsId = (Integer) in.readValue(Object.class.getClassLoader());
        this.consignmentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderDate = (String) in.readValue(String.class.getClassLoader());
        this.orderSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderNo = (String) in.readValue(String.class.getClassLoader());
        // No cast is needed because load stays an Object; readValue rebuilds whatever type
        // writeValue recorded for it.
        this.load = in.readValue(Object.class.getClassLoader());
        this.orderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        // Pickup and Drop are read with their own class loaders so readValue can locate their
        // classes when rebuilding them from the stored class names.
        this.pickup = (Pickup) in.readValue(Pickup.class.getClassLoader());
        this.drop = (Drop) in.readValue(Drop.class.getClassLoader());
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getConsignmentType() {
        return this.consignmentType;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public Drop getDrop() {
        return this.drop;
    }

    public Object getLoad() {
        return this.load;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public Integer getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public Integer getOrderSeq() {
        return this.orderSeq;
    }

    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    public Pickup getPickup() {
        return this.pickup;
    }

    public Integer getTripDetailsId() {
        return this.tripDetailsId;
    }

    public void setConsignmentType(Integer consignmentType) {
        this.consignmentType = consignmentType;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDrop(Drop drop) {
        this.drop = drop;
    }

    public void setLoad(Object load) {
        this.load = load;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSeq(Integer orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setTripDetailsId(Integer tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.orderId);
        dest.writeValue(this.tripDetailsId);
        dest.writeValue(this.consignmentType);
        dest.writeValue(this.orderDate);
        dest.writeValue(this.orderSeq);
        dest.writeValue(this.orderNo);
        // writeValue throws a RuntimeException if load holds a type Parcel cannot write. The maps,
        // lists, strings, numbers and booleans Gson produces for an Object field are all writable.
        dest.writeValue(this.load);
        dest.writeValue(this.orderStatus);
        dest.writeValue(this.pickup);
        dest.writeValue(this.drop);
        dest.writeValue(this.deleted);
    }
}

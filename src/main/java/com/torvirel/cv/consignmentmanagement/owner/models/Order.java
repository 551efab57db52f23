package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One order of a trip as the app sends it: its pickup and drop, sequence and consignment type.
 * It is passed between the add-order screens as a Parcelable.
 */
public class Order implements Parcelable {

    public static final Creator<Order> CREATOR = new OrderCreator();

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
    @SerializedName("pickup")
    private Pickup pickup;
    @SerializedName("drop")
    private Drop drop;
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    public Order() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public Order(Parcel in) {
        orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        tripDetailsId = (Integer) in.readValue(Integer.class.getClassLoader());
        consignmentType = (Integer) in.readValue(Integer.class.getClassLoader());
        orderDate = (String) in.readValue(String.class.getClassLoader());
        orderSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        orderNo = (String) in.readValue(String.class.getClassLoader());
        pickup = (Pickup) in.readValue(Pickup.class.getClassLoader());
        drop = (Drop) in.readValue(Drop.class.getClassLoader());
        isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeValue(tripDetailsId);
        dest.writeValue(consignmentType);
        dest.writeValue(orderDate);
        dest.writeValue(orderSeq);
        dest.writeValue(orderNo);
        dest.writeValue(pickup);
        dest.writeValue(drop);
        dest.writeValue(isDeleted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getTripDetailsId() {
        return tripDetailsId;
    }

    public void setTripDetailsId(Integer tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public Integer getConsignmentType() {
        return consignmentType;
    }

    public void setConsignmentType(Integer consignmentType) {
        this.consignmentType = consignmentType;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(Integer orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public Drop getDrop() {
        return drop;
    }

    public void setDrop(Drop drop) {
        this.drop = drop;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}

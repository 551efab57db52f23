/*
 * Request body that carries a trip-details id, a trip status and a list of orders. Gson maps each
 * field by its @SerializedName key, and the Parcelable side lets the same object pass between
 * Android components. writeToParcel writes id, status, then the order list, and the Parcel
 * constructor reads them back in that order. StartPickupDropRequestCreator serves as CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.driver.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;

import java.util.ArrayList;
import java.util.List;

public class StartPickupDropRequest implements Parcelable
{

    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("tripStatus")
    private Integer tripStatus;
    @SerializedName("orders")
    private List<Order> orders = null;
    public final static Creator<StartPickupDropRequest> CREATOR = new StartPickupDropRequestCreator();

    public StartPickupDropRequest() {
    }

    public StartPickupDropRequest(Parcel in) {
        // Pairing readValue with writeValue keeps a null id or status as null; the casts throw
        // ClassCastException if the parcel holds a different type at that position.
        this.tripDetailsId = ((String) in.readValue((String.class.getClassLoader())));
        this.tripStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.orders = new ArrayList<>();
        in.readList(this.orders, (com.torvirel.cv.consignmentmanagement.owner.models.Order.class.getClassLoader()));
    }

    public String getTripDetailsId()
    {
        return tripDetailsId;
    }

    public void setTripDetailsId(String tripDetailsId)
    {
        this.tripDetailsId = tripDetailsId;
    }

    public Integer getTripStatus()
    {
        return tripStatus;
    }

    public void setTripStatus(Integer tripStatus)
    {
        this.tripStatus = tripStatus;
    }

    public List<Order> getOrders()
    {
        return orders;
    }

    public void setOrders(List<Order> orders)
    {
        this.orders = orders;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tripDetailsId);
        dest.writeValue(tripStatus);
        dest.writeList(orders);
    }

}

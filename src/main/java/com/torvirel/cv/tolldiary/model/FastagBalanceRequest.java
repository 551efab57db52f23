/*
 * Carries a biller id and vehicle number, set once by the constructor and never changed.
 */
package com.torvirel.cv.tolldiary.model;

public final class FastagBalanceRequest {
    private String billerId;
    private String vehicleNumber;

    public FastagBalanceRequest(String billId, String vehicleNo){
        this.billerId = billId;
        this.vehicleNumber = vehicleNo;
    }
}

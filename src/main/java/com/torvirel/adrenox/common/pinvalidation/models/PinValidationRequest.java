/*
 * Carries a mobile number and PIN as a mutable bean; the PIN accessors are named getPinNumber and
 * setPinNumber over the field pin.
 */
package com.torvirel.adrenox.common.pinvalidation.models;

public final class PinValidationRequest {

    /**
     * Package-private, so classes in this package can read and write these fields without the
     * accessors.
     */
    String mobileNumber;
    String pin;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPinNumber() {
        return pin;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }


    public void setPinNumber(String pinNumber) {
        this.pin = pinNumber;
    }

}

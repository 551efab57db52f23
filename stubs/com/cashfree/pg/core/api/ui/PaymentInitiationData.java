/* Stand-in for the Cashfree payment SDK (not served by Maven Central): what the checkout screen hands on when the user starts a payment. */
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

public class PaymentInitiationData {
    private final PaymentMode paymentMode;
    private String id;
    private String name;
    private String code;
    private String imageURL;
    private String imageRawData;
    private String phoneNo;
    private boolean saveMethod;

    public PaymentInitiationData(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /** The app's icon, Base64-encoded. */
    public String getImageRawData() {
        return imageRawData;
    }

    public void setImageRawData(String imageRawData) {
        this.imageRawData = imageRawData;
    }

    /** Whether the payer asked to save this method for next time. */
    public boolean isSaveMethod() {
        return saveMethod;
    }

    public void setSaveMethod(boolean saveMethod) {
        this.saveMethod = saveMethod;
    }

    /** The payer's phone number for a wallet or pay-later option. */
    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}

/*
 * Holds the server's reply to creating a payment order: the order id, a QR code string and a
 * payment session id. Gson leaves any missing key null.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentOrder {

  @SerializedName("orderId")
  private String orderId;

  @SerializedName("qrCode")
  private String qrCode;

  @SerializedName("paymentSessionId")
  private String paymentSessionId;

  public String getOrderId() {
    return orderId;
  }

  public String getPaymentSessionId() {
    return paymentSessionId;
  }

  public String getQrCode() {
    return qrCode;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setPaymentSessionId(String paymentSessionId) {
    this.paymentSessionId = paymentSessionId;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }
}

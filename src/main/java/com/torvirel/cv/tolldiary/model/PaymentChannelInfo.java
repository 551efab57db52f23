/*
 * Holds one payment channel's name with its minimum and maximum amounts as sent by the server. The
 * limits are boxed, so absent keys give null rather than 0.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentChannelInfo {

  @SerializedName("paymentChannelName")
  private String paymentChannelName;

  @SerializedName("minAmount")
  private Integer minAmount;

  @SerializedName("maxAmount")
  private Integer maxAmount;

  public Integer getMaxAmount() {
    return maxAmount;
  }

  public Integer getMinAmount() {
    return minAmount;
  }

  public String getPaymentChannelName() {
    return paymentChannelName;
  }

  public void setMaxAmount(Integer maxAmount) {
    this.maxAmount = maxAmount;
  }

  public void setMinAmount(Integer minAmount) {
    this.minAmount = minAmount;
  }

  public void setPaymentChannelName(String paymentChannelName) {
    this.paymentChannelName = paymentChannelName;
  }
}

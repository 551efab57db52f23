/*
 * Wraps the list under "paymentChannelInfo"; Biller stores this object as JSON text when
 * parcelling, since it is not Parcelable.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PaymentChannels {

  @SerializedName("paymentChannelInfo")
  private List<PaymentChannelInfo> paymentChannelInfo = null;

  public List<PaymentChannelInfo> getPaymentChannelInfo() {
    return paymentChannelInfo;
  }

  public void setPaymentChannelInfo(List<PaymentChannelInfo> paymentChannelInfo) {
    this.paymentChannelInfo = paymentChannelInfo;
  }
}

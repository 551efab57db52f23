/*
 * Holds a single transaction's status as Gson parses it from JSON, with the same keys as
 * OrderHistoryItem, including the capitalised "Transaction". Unlike OrderHistoryItem, orderAmount
 * is kept as a String here, so code moving values between the two types must convert it. This type
 * also has no createdAt or locally computed date field. Each field stays null when its key is
 * absent.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class TransactionStatus {

  @SerializedName("orderId")
  private String orderId;

  /**
   * Kept as text; parse it before any arithmetic, and expect null when the key is missing.
   */
  @SerializedName("orderAmount")
  private String orderAmount;

  @SerializedName("paymentMode")
  private String paymentMode;

  @SerializedName("txnDate")
  private String txnDate;

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("referenceId")
  private String referenceId;

  /**
   * Case-sensitive key with a capital T, shared with OrderHistoryItem.
   */
  @SerializedName("Transaction")
  private TxnStatus transaction;

  @SerializedName("txnStatus")
  private String txnStatus;


  public String getMobile() {
    return mobile;
  }

  public String getOrderAmount() {
    return orderAmount;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getPaymentMode() {
    return paymentMode;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public TxnStatus getTransaction() {
    return transaction;
  }

  public String getTxnDate() {
    return txnDate;
  }

  public String getTxnStatus() {
    return txnStatus;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOrderAmount(String orderAmount) {
    this.orderAmount = orderAmount;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setPaymentMode(String paymentMode) {
    this.paymentMode = paymentMode;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  public void setTransaction(TxnStatus transaction) {
    this.transaction = transaction;
  }

  public void setTxnDate(String txnDate) {
    this.txnDate = txnDate;
  }

  public void setTxnStatus(String txnStatus) {
    this.txnStatus = txnStatus;
  }
}

/*
 * Holds one order history entry that Gson fills from the transaction list JSON. Dates arrive as
 * strings in txnDate and createdAt, the amount arrives as an Integer, and the nested status object
 * sits under the capitalised key "Transaction". transactionDate has no annotation, so Gson maps it
 * by its field name. Until it is set, it holds the device's local date from the moment the object
 * was built.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;

public final class OrderHistoryItem {

  @SerializedName("txnDate")
  private String txnDate;

  @SerializedName("txnStatus")
  private String txnStatus;

  @SerializedName("orderId")
  private String orderId;

  @SerializedName("referenceId")
  private String referenceId;

  @SerializedName("paymentMode")
  private String paymentMode;

  /**
   * Boxed, so a missing key leaves null and unboxing it would throw.
   */
  @SerializedName("orderAmount")
  private Integer orderAmount;

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("createdAt")
  private String createdAt;

  /**
   * The key starts with a capital T, so the match with the JSON is case-sensitive.
   */
  @SerializedName("Transaction")
  private TxnStatus transaction;

  /**
   * Set from the device clock and time zone at construction, not parsed from txnDate or createdAt.
   */
  private LocalDate transactionDate = LocalDate.now();

  public String getCreatedAt() {
    return createdAt;
  }

  public String getMobile() {
    return mobile;
  }

  public Integer getOrderAmount() {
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

  public LocalDate getTransactionDate() {
    return transactionDate;
  }

  public String getTxnDate() {
    return txnDate;
  }

  public String getTxnStatus() {
    return txnStatus;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOrderAmount(Integer orderAmount) {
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

  public void setTransactionDate(LocalDate transactionDate) {
    this.transactionDate = transactionDate;
  }

  public void setTxnDate(String txnDate) {
    this.txnDate = txnDate;
  }

  public void setTxnStatus(String txnStatus) {
    this.txnStatus = txnStatus;
  }
}

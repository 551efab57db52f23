/*
 * Links a vehicle id to the bank and balance-support flag chosen for it, set through the
 * constructor and changed through setters. It has no JSON annotations or parcel support.
 */
package com.torvirel.cv.tolldiary.model;

public final class VehicleBankDetails {

  private String bankId;
  private String bankName;
  private String vehicleId;
  private boolean isBalanceSupported;

  /**
   * The arguments come in the order bank id, bank name, flag, vehicle id, which differs from the
   * field order, so swapping the two strings would compile silently.
   */
  public VehicleBankDetails(String billerId, String fasTagProviderName, boolean isBalanceSupported, String vehicleId) {
    this.bankId = billerId;
    this.bankName = fasTagProviderName;
    this.isBalanceSupported = isBalanceSupported;
    this.vehicleId = vehicleId;
  }

  public String getBankId() {
    return bankId;
  }

  public String getBankName() {
    return bankName;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public boolean isBalanceSupported() {
    return isBalanceSupported;
  }

  public void setBalanceSupported(boolean balanceSupported) {
    isBalanceSupported = balanceSupported;
  }

  public void setBankId(String bankId) {
    this.bankId = bankId;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }
}

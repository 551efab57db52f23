package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

/**
 * The FASTag account of a vehicle, as the balance request returns it.
 */
public final class FastagDetails {

  @SerializedName("balance")
  private String balance;

  public String getBalance() {
    return balance;
  }
}

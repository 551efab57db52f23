package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" of the billers reply: the FASTag issuers a user can link.
 */
public final class ResultData {

  @SerializedName("billers")
  private List<Biller> billers;

  public List<Biller> getBillers() {
    return billers;
  }
}

/*
 * Wraps a list of BillInput under the JSON key "input"; with Gson's defaults a null list is left
 * out.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BillInputWrapper {

  @SerializedName("input")
  private List<BillInput> input = null;

  public List<BillInput> getInput() {
    return input;
  }

  public void setInput(List<BillInput> input) {
    this.input = input;
  }
}

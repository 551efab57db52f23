/*
 * Holds a typed response message. message is declared as Object, so Gson gives whatever shape the
 * JSON holds, such as a String, Double or map.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class ResponseMessage {

  @SerializedName("type")
  private String type;

  @SerializedName("message")
  private Object message;

  public Object getMessage() {
    return message;
  }

  public String getType() {
    return type;
  }

  public void setMessage(Object message) {
    this.message = message;
  }

  public void setType(String type) {
    this.type = type;
  }
}

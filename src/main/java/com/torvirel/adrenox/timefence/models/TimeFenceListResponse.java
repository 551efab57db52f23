/*
 * Response envelope whose payload is a typed list of TimeFenceDataModel, so a deserializer can
 * bind list items to model objects instead of an untyped Object.
 */
package com.torvirel.adrenox.timefence.models;

import java.util.List;

public class TimeFenceListResponse {
  private Integer statusCode;
  private ResponseMessage responseMessage;
  /**
   * Stays null, not empty, until set.
   */
  private List<TimeFenceDataModel> dataModel = null;

  public List<TimeFenceDataModel> getDataModel() {
    return dataModel;
  }

  public ResponseMessage getResponseMessage() {
    return responseMessage;
  }

  public Integer getStatusCode() {
    return statusCode;
  }

  public void setDataModel(List<TimeFenceDataModel> dataModel) {
    this.dataModel = dataModel;
  }

  public void setResponseMessage(ResponseMessage responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }
}

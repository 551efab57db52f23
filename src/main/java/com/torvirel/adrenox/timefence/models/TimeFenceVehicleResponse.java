package com.torvirel.adrenox.timefence.models;

/**
 * Reply of POST timefencing/timeFence/changeStatus: the status code and the server's message.
 */
public class TimeFenceVehicleResponse {
  private Integer statusCode;
  private ResponseMessage responseMessage;

  public Integer getStatusCode() {
    return statusCode;
  }

  public ResponseMessage getResponseMessage() {
    return responseMessage;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }

  public void setResponseMessage(ResponseMessage responseMessage) {
    this.responseMessage = responseMessage;
  }
}

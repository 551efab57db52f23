package com.torvirel.adrenox.timefence.models;

/**
 * The server's message on a time-fence reply: its text and its type ("Success" or an error type).
 */
public class ResponseMessage {
  private String message;
  private String type;

  public String getMessage() {
    return message;
  }

  public String getType() {
    return type;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setType(String type) {
    this.type = type;
  }
}

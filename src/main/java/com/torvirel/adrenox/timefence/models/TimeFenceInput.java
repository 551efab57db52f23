package com.torvirel.adrenox.timefence.models;

/**
 * Body of the delete request sent from the time-fence edit screen: the id of the fence.
 */
public class TimeFenceInput {
  private Integer id;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }
}

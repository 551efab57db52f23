package com.torvirel.cv.timefence.request;

/**
 * Body of timefencing/timeFence/changeStatus: the fence id and its new state, sent as 1 or 0.
 */
public class TimeFenceStatusRequest {
    private Integer id;
    private Integer enabled;

    public TimeFenceStatusRequest() {
    }

    public TimeFenceStatusRequest(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled ? 1 : 0;
    }

    public Integer getId() {
        return id;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}

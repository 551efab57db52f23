/*
 * Holds one fare row: an id, a name, a toll_id key and three fare strings, all mapped from JSON by
 * Gson and reached through getters and setters.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class TollFare {
    @SerializedName("id")
    private Integer id;
    /**
     * Fares arrive as strings, so any arithmetic needs parsing first, and Double.parseDouble
     * throws on null, empty or non-numeric text.
     */
    @SerializedName("monthly")
    private String monthly;
    @SerializedName("name")
    private String name;
    @SerializedName("returnfare")
    private String returnfare;
    @SerializedName("single")
    private String single;
    /**
     * A string here, while TollPlaza.getId returns Integer, so comparing the two needs a
     * conversion such as String.valueOf.
     */
    @SerializedName("toll_id")
    private String tollId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReturnfare() {
        return returnfare;
    }

    public void setReturnfare(String returnfare) {
        this.returnfare = returnfare;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getTollId() {
        return tollId;
    }

    public void setTollId(String tollId) {
        this.tollId = tollId;
    }
}

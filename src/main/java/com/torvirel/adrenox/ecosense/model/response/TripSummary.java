/*
 * Gson fills this flat record of one trip, with each field under the JSON key named in its
 * annotation: identifiers, places, times, counters, ratings, and nested location and alert
 * objects. Coordinates come through DestinationLocation and SourceLocation, which each wrap a
 * GeoPoint, and the alert details use AlertCountSummary and AlertTypeSummary. Every field is a
 * boxed type or an object, so a key missing from the JSON leaves null rather than zero. Every
 * getter and setter only reads or assigns, with no checking, copying or conversion, so callers
 * must do their own validation and null checks.
 */
package com.torvirel.adrenox.ecosense.model.response;

import com.torvirel.adrenox.tripsummary.models.AlertCountSummary;
import com.torvirel.adrenox.tripsummary.models.AlertTypeSummary;
import java.io.Serializable;
import java.util.List;

/**
 * The class is final, so it cannot be subclassed. Java serialization also needs the runtime
 * objects held in alertSummaries, ignOffDetails and engineIdleDetails to be serializable.
 */
public final class TripSummary implements Serializable {

    /**
     * Because the list is typed as List<Object>, Gson fills it with generic forms: each JSON
     * object becomes a LinkedTreeMap and each number becomes a Double. A count sent as 3 therefore
     * comes back as 3.0, and callers must cast each element.
     */
    @com.google.gson.annotations.SerializedName("alertSummaries")
    private List<Object> alertSummaries = null;
    /**
     * Gson reads Integer fields as whole numbers: 42.0 is accepted as 42, but 42.5, or any value
     * past 2147483647, makes the whole response fail to parse.
     */
    @com.google.gson.annotations.SerializedName("avgSpeed")
    private Integer avgSpeed;
    @com.google.gson.annotations.SerializedName("brakePressInfo")
    private Integer brakePressInfo;
    @com.google.gson.annotations.SerializedName("city")
    private String city;
    @com.google.gson.annotations.SerializedName("clutchPressInfo")
    private Integer clutchPressInfo;
    @com.google.gson.annotations.SerializedName("customerId")
    private String customerId;
    @com.google.gson.annotations.SerializedName("din")
    private String din;
    /**
     * Reaching a destination coordinate needs three null checks, because dstLocation, its GeoPoint
     * and the boxed lat or lon can each be null.
     */
    @com.google.gson.annotations.SerializedName("dstLocation")
    private DestinationLocation dstLocation;
    /**
     * dstPlace and destinationPlace are separate keys filled independently. Nothing here copies
     * one into the other, so a reply that sends only one leaves the other null.
     */
    @com.google.gson.annotations.SerializedName("dstPlace")
    private String dstPlace;
    /**
     * endTime, startTime and tripDuration are kept as the raw JSON strings, and no format is
     * parsed here.
     */
    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;
    @com.google.gson.annotations.SerializedName("state")
    private String state;
    @com.google.gson.annotations.SerializedName("topSpeed")
    private Integer topSpeed;
    @com.google.gson.annotations.SerializedName("tripDuration")
    private String tripDuration;
    @com.google.gson.annotations.SerializedName("tripId")
    private String tripId;
    /**
     * startingPlace and srcPlace are likewise two unrelated keys, with no fallback from one to the
     * other.
     */
    @com.google.gson.annotations.SerializedName("startingPlace")
    private String startingPlace;
    @com.google.gson.annotations.SerializedName("tripRouteWithColorCode")
    private String tripRouteWithColorCode;
    /**
     * The JSON key is "_id" while the Java name is id. Renaming the field keeps the mapping as
     * long as the annotation value stays "_id".
     */
    @com.google.gson.annotations.SerializedName("_id")
    private String id;
    @com.google.gson.annotations.SerializedName("modelId")
    private String modelId;
    @com.google.gson.annotations.SerializedName("variantId")
    private String variantId;
    /**
     * startDate and timeStamp are Longs. Assigning either to a primitive long throws
     * NullPointerException when its key was absent.
     */
    @com.google.gson.annotations.SerializedName("startDate")
    private Long startDate;
    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;
    @com.google.gson.annotations.SerializedName("clutchOverride")
    private Integer clutchOverride;
    @com.google.gson.annotations.SerializedName("cruiseUtilization")
    private Integer cruiseUtilization;
    @com.google.gson.annotations.SerializedName("destinationPlace")
    private String destinationPlace;
    @com.google.gson.annotations.SerializedName("ecoScore")
    private Integer ecoScore;
    /**
     * Double fields take fractional numbers, and Gson also accepts a quoted number such as "14.2"
     * here.
     */
    @com.google.gson.annotations.SerializedName("fuelEconomy")
    private Double fuelEconomy;
    /**
     * There are seven separate gear keys, 1 to 6 plus N. Nothing sums them or checks their total.
     */
    @com.google.gson.annotations.SerializedName("gearUtilization1")
    private Integer gearUtilization1;
    @com.google.gson.annotations.SerializedName("gearUtilization2")
    private Integer gearUtilization2;
    @com.google.gson.annotations.SerializedName("gearUtilization3")
    private Integer gearUtilization3;
    @com.google.gson.annotations.SerializedName("gearUtilization4")
    private Integer gearUtilization4;
    @com.google.gson.annotations.SerializedName("gearUtilization5")
    private Integer gearUtilization5;
    @com.google.gson.annotations.SerializedName("gearUtilization6")
    private Integer gearUtilization6;
    @com.google.gson.annotations.SerializedName("gearUtilizationN")
    private Integer gearUtilizationN;
    @com.google.gson.annotations.SerializedName("vehicleId")
    private String vehicleId;
    /**
     * vehicleIdling and idlingDuration come from distinct keys, and neither is derived from the
     * other.
     */
    @com.google.gson.annotations.SerializedName("vehicleIdling")
    private Integer vehicleIdling;
    @com.google.gson.annotations.SerializedName("idlingDuration")
    private Integer idlingDuration;
    @com.google.gson.annotations.SerializedName("pktStatus")
    private Integer pktStatus;
    @com.google.gson.annotations.SerializedName("pktType")
    private String pktType;
    @com.google.gson.annotations.SerializedName("tripTag")
    private Integer tripTag;
    @com.google.gson.annotations.SerializedName("distanceCovered")
    private Double distanceCovered;
    /**
     * A Long holds values past 2147483647, where an Integer field would fail to parse.
     */
    @com.google.gson.annotations.SerializedName("timeStamp")
    private Long timeStamp;
    @com.google.gson.annotations.SerializedName("vin")
    private String vin;
    /**
     * frLeTy, reLeTy, frRiTy and reRiTy are four independent Double keys. Declaration order, with
     * leafRating between them, has no effect on how Gson matches keys.
     */
    @com.google.gson.annotations.SerializedName("frLeTy")
    private Double frLeTy;
    @com.google.gson.annotations.SerializedName("leafRating")
    private Integer leafRating;
    @com.google.gson.annotations.SerializedName("reLeTy")
    private Double reLeTy;
    @com.google.gson.annotations.SerializedName("frRiTy")
    private Double frRiTy;
    @com.google.gson.annotations.SerializedName("reRiTy")
    private Double reRiTy;
    /**
     * alertCount is read from its own key. Nothing here derives it from alertSummaries or compares
     * it with that list's size.
     */
    @com.google.gson.annotations.SerializedName("alertCount")
    private Integer alertCount;
    /**
     * ignOffDetails and engineIdleDetails use two different model types, so each JSON object must
     * match its own class's shape for Gson to fill it.
     */
    @com.google.gson.annotations.SerializedName("ignOffDetails")
    private AlertCountSummary ignOffDetails;
    @com.google.gson.annotations.SerializedName("engineIdleDetails")
    private AlertTypeSummary engineIdleDetails;

    @com.google.gson.annotations.SerializedName("autoStopDuration")
    private Integer autoStopDuration;

    @com.google.gson.annotations.SerializedName("overSpeeding")
    private Integer overSpeeding;

    /**
     * aggBrakingCount sits beside aggBraking, and aggAccelerationCount beside aggAcceleration, as
     * distinct keys. Callers must pick the one they mean.
     */
    @com.google.gson.annotations.SerializedName("aggBrakingCount")
    private Integer aggBrakingCount;
    @com.google.gson.annotations.SerializedName("gearRPMMismatch")
    private Integer gearRPMMismatch;
    @com.google.gson.annotations.SerializedName("aggAcceleration")
    private Integer aggAcceleration;
    @com.google.gson.annotations.SerializedName("aggAccelerationCount")
    private Integer aggAccelerationCount;
    @com.google.gson.annotations.SerializedName("aggBraking")
    private Integer aggBraking;
    @com.google.gson.annotations.SerializedName("srcLocation")
    private SourceLocation srcLocation;
    /**
     * Gson throws when one class declares two fields with the same serialized name, so any new
     * field needs a key not already used above.
     */
    @com.google.gson.annotations.SerializedName("srcPlace")
    private String srcPlace;

    /**
     * The getters are not in field order. Each returns the stored boxed value as it is, so null
     * reaches the caller whenever the key was missing.
     */
    public Integer getAggAccelerationCount() {
        return aggAccelerationCount;
    }

    public Integer getGearRPMMismatch() {
        return gearRPMMismatch;
    }

    public Integer getAggAcceleration() {
        return aggAcceleration;
    }

    public Integer getAggBraking() {
        return aggBraking;
    }

    /**
     * Returns the live list, not a copy. Adding or removing elements changes this summary, and the
     * result is null when the key was absent.
     */
    public List<Object> getAlertSummaries() {
        return alertSummaries;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getBrakePressInfo() {
        return brakePressInfo;
    }

    public String getCity() {
        return city;
    }

    public Integer getClutchPressInfo() {
        return clutchPressInfo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDin() {
        return din;
    }

    /**
     * Returns the nested object itself, so edits to its GeoPoint through this reference alter the
     * summary.
     */
    public DestinationLocation getDstLocation() {
        return dstLocation;
    }

    public String getDstPlace() {
        return dstPlace;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getState() {
        return state;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public String getTripId() {
        return tripId;
    }

    public String getStartingPlace() {
        return startingPlace;
    }

    public String getTripRouteWithColorCode() {
        return tripRouteWithColorCode;
    }

    /**
     * Returns the value read from the "_id" key; no identifier is generated locally.
     */
    public String getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getVariantId() {
        return variantId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getClutchOverride() {
        return clutchOverride;
    }

    public Integer getCruiseUtilization() {
        return cruiseUtilization;
    }

    public String getDestinationPlace() {
        return destinationPlace;
    }

    /**
     * No range check is applied: whatever integer the JSON held, including a negative one, is
     * returned.
     */
    public Integer getEcoScore() {
        return ecoScore;
    }

    public Double getFuelEconomy() {
        return fuelEconomy;
    }

    public Integer getGearUtilization1() {
        return gearUtilization1;
    }

    public Integer getGearUtilization2() {
        return gearUtilization2;
    }

    public Integer getGearUtilization3() {
        return gearUtilization3;
    }

    public Integer getGearUtilization4() {
        return gearUtilization4;
    }

    public Integer getGearUtilization5() {
        return gearUtilization5;
    }

    public Integer getGearUtilization6() {
        return gearUtilization6;
    }

    public Integer getGearUtilizationN() {
        return gearUtilizationN;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public Integer getVehicleIdling() {
        return vehicleIdling;
    }

    public Integer getIdlingDuration() {
        return idlingDuration;
    }

    public Integer getPktStatus() {
        return pktStatus;
    }

    public String getPktType() {
        return pktType;
    }

    public Integer getTripTag() {
        return tripTag;
    }

    public Double getDistanceCovered() {
        return distanceCovered;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getVin() {
        return vin;
    }

    public Double getFrLeTy() {
        return frLeTy;
    }

    public Integer getLeafRating() {
        return leafRating;
    }

    public Double getReLeTy() {
        return reLeTy;
    }

    public Double getFrRiTy() {
        return frRiTy;
    }

    public Double getReRiTy() {
        return reRiTy;
    }

    public Integer getAlertCount() {
        return alertCount;
    }

    public AlertCountSummary getIgnOffDetails() {
        return ignOffDetails;
    }

    public AlertTypeSummary getEngineIdleDetails() {
        return engineIdleDetails;
    }

    public Integer getAutoStopDuration() {
        return autoStopDuration;
    }

    public Integer getOverSpeeding() {
        return overSpeeding;
    }

    public Integer getAggBrakingCount() {
        return aggBrakingCount;
    }

    public SourceLocation getSrcLocation() {
        return srcLocation;
    }

    public String getSrcPlace() {
        return srcPlace;
    }

    /**
     * Setters assign without validation or copying. Passing null clears the value, and Gson's
     * default output then leaves that key out.
     */
    public void setAggAcceleration(Integer aggAcceleration) {
        this.aggAcceleration = aggAcceleration;
    }

    public void setAggAccelerationCount(Integer aggAccelerationCount) {
        this.aggAccelerationCount = aggAccelerationCount;
    }

    public void setGearRPMMismatch(Integer gearRPMMismatch) {
        this.gearRPMMismatch = gearRPMMismatch;
    }

    public void setAggBraking(Integer aggBraking) {
        this.aggBraking = aggBraking;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getAlertSummaries.
     */
    public void setAlertSummaries(List<Object> alertSummaries) {
        this.alertSummaries = alertSummaries;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBrakePressInfo(Integer brakePressInfo) {
        this.brakePressInfo = brakePressInfo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClutchPressInfo(Integer clutchPressInfo) {
        this.clutchPressInfo = clutchPressInfo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDin(String din) {
        this.din = din;
    }

    /**
     * Keeps the given object by reference. If two summaries share one DestinationLocation, an edit
     * through either is seen by both.
     */
    public void setDstLocation(DestinationLocation dstLocation) {
        this.dstLocation = dstLocation;
    }

    public void setDstPlace(String dstPlace) {
        this.dstPlace = dstPlace;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setStartingPlace(String startingPlace) {
        this.startingPlace = startingPlace;
    }

    public void setTripRouteWithColorCode(String tripRouteWithColorCode) {
        this.tripRouteWithColorCode = tripRouteWithColorCode;
    }

    /**
     * Overwrites the value that is written out under "_id".
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setClutchOverride(Integer clutchOverride) {
        this.clutchOverride = clutchOverride;
    }

    public void setCruiseUtilization(Integer cruiseUtilization) {
        this.cruiseUtilization = cruiseUtilization;
    }

    /**
     * Independent of setDstPlace: updating one leaves the other unchanged.
     */
    public void setDestinationPlace(String destinationPlace) {
        this.destinationPlace = destinationPlace;
    }

    public void setEcoScore(Integer ecoScore) {
        this.ecoScore = ecoScore;
    }

    public void setFuelEconomy(Double fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }

    /**
     * Each gear setter writes only its own field, and no total across the seven is updated.
     */
    public void setGearUtilization1(Integer gearUtilization1) {
        this.gearUtilization1 = gearUtilization1;
    }

    public void setGearUtilization2(Integer gearUtilization2) {
        this.gearUtilization2 = gearUtilization2;
    }

    public void setGearUtilization3(Integer gearUtilization3) {
        this.gearUtilization3 = gearUtilization3;
    }

    public void setGearUtilization4(Integer gearUtilization4) {
        this.gearUtilization4 = gearUtilization4;
    }

    public void setGearUtilization5(Integer gearUtilization5) {
        this.gearUtilization5 = gearUtilization5;
    }

    public void setGearUtilization6(Integer gearUtilization6) {
        this.gearUtilization6 = gearUtilization6;
    }

    public void setGearUtilizationN(Integer gearUtilizationN) {
        this.gearUtilizationN = gearUtilizationN;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleIdling(Integer vehicleIdling) {
        this.vehicleIdling = vehicleIdling;
    }

    public void setIdlingDuration(Integer idlingDuration) {
        this.idlingDuration = idlingDuration;
    }

    public void setPktStatus(Integer pktStatus) {
        this.pktStatus = pktStatus;
    }

    public void setPktType(String pktType) {
        this.pktType = pktType;
    }

    public void setTripTag(Integer tripTag) {
        this.tripTag = tripTag;
    }

    public void setDistanceCovered(Double distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setFrLeTy(Double frLeTy) {
        this.frLeTy = frLeTy;
    }

    public void setLeafRating(Integer leafRating) {
        this.leafRating = leafRating;
    }

    public void setReLeTy(Double reLeTy) {
        this.reLeTy = reLeTy;
    }

    public void setFrRiTy(Double frRiTy) {
        this.frRiTy = frRiTy;
    }

    public void setReRiTy(Double reRiTy) {
        this.reRiTy = reRiTy;
    }

    /**
     * Does not touch alertSummaries, so the count and the list must be kept in step by hand when
     * both are set.
     */
    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setIgnOffDetails(AlertCountSummary ignOffDetails) {
        this.ignOffDetails = ignOffDetails;
    }

    public void setEngineIdleDetails(AlertTypeSummary engineIdleDetails) {
        this.engineIdleDetails = engineIdleDetails;
    }

    public void setAutoStopDuration(Integer autoStopDuration) {
        this.autoStopDuration = autoStopDuration;
    }

    public void setOverSpeeding(Integer overSpeeding) {
        this.overSpeeding = overSpeeding;
    }

    public void setAggBrakingCount(Integer aggBrakingCount) {
        this.aggBrakingCount = aggBrakingCount;
    }

    /**
     * Keeps the given object by reference, as setDstLocation does.
     */
    public void setSrcLocation(SourceLocation srcLocation) {
        this.srcLocation = srcLocation;
    }

    /**
     * Independent of setStartingPlace: updating one leaves the other as it was.
     */
    public void setSrcPlace(String srcPlace) {
        this.srcPlace = srcPlace;
    }
}

/*
 * Holds one alert entry as Gson reads it from a notification payload: each private field is filled
 * from the JSON key named in its SerializedName annotation, and the public getters and setters
 * only read or overwrite that field. Keys missing from the payload leave their field null,
 * including the boxed numeric ones, so callers must null-check before unboxing. The content and
 * title fields can each be reached through two accessor pairs, so a write through either pair is
 * seen by both.
 */
package com.torvirel.adrenox.alerts.response;

/**
 * Carries no validation and no derived values: whatever Gson stored, or a setter last wrote, is
 * returned unchanged.
 */
public final class AlertNotification {

    @com.google.gson.annotations.SerializedName("category")
    private String category;
    @com.google.gson.annotations.SerializedName("content")
    private String content;
    /**
     * Distance is kept as text, so a caller that needs a number must parse it and handle a value
     * that does not parse.
     */
    @com.google.gson.annotations.SerializedName("distance")
    private String distance;
    @com.google.gson.annotations.SerializedName("encryptvin")
    private String encryptvin;
    @com.google.gson.annotations.SerializedName("image")
    private String image;
    /**
     * The payload key is spelled "lattitude" while the field and its accessors say latitude;
     * changing the annotation value would stop Gson from filling this field. Like longitude below,
     * the coordinate stays a string.
     */
    @com.google.gson.annotations.SerializedName("lattitude")
    private String latitude;
    @com.google.gson.annotations.SerializedName("longitude")
    private String longitude;
    @com.google.gson.annotations.SerializedName("modelName")
    private String modelName;
    @com.google.gson.annotations.SerializedName("notificationDate")
    private String notificationDate;
    /**
     * Boxed Integer, so an absent notificationId stays null instead of becoming zero; unboxing it
     * in a caller throws NullPointerException when the key was missing.
     */
    @com.google.gson.annotations.SerializedName("notificationId")
    private Integer notificationId;
    @com.google.gson.annotations.SerializedName("notificationType")
    private String notificationType;
    /**
     * Long gives the odometer reading room beyond the int range and, being boxed, stays null when
     * the key is absent.
     */
    @com.google.gson.annotations.SerializedName("odometer")
    private Long odometer;
    @com.google.gson.annotations.SerializedName("offerLink")
    private String offerLink;
    @com.google.gson.annotations.SerializedName("place")
    private String place;
    @com.google.gson.annotations.SerializedName("reqById")
    private String reqById;
    @com.google.gson.annotations.SerializedName("sharedBy")
    private String sharedBy;
    @com.google.gson.annotations.SerializedName("sharedUrl")
    private String sharedUrl;
    @com.google.gson.annotations.SerializedName("subEvent")
    private String subEvent;
    @com.google.gson.annotations.SerializedName("subEventUrl")
    private String subEventUrl;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("vehRegNo")
    private String vehRegNo;
    /**
     * vehicleId is boxed for the same reason as notificationId.
     */
    @com.google.gson.annotations.SerializedName("vehicleId")
    private Integer vehicleId;
    @com.google.gson.annotations.SerializedName("vehicleName")
    private String vehicleName;

    public String getCategory() {
        return this.category;
    }

    public String getContent() {
        return this.content;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getEncryptvin() {
        return this.encryptvin;
    }

    public String getImage() {
        return this.image;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getModelName() {
        return this.modelName;
    }

    /**
     * Reads the same content field as getContent, so the two always return the same value.
     */
    public String getNotificationContent() {
        return this.content;
    }

    public String getNotificationDate() {
        return this.notificationDate;
    }

    public Integer getNotificationId() {
        return this.notificationId;
    }

    /**
     * Returns the title field, the same one getTitle reads.
     */
    public String getNotificationTitle() {
        return this.title;
    }

    public String getNotificationType() {
        return this.notificationType;
    }

    public Long getOdometer() {
        return this.odometer;
    }

    public String getOfferLink() {
        return this.offerLink;
    }

    public String getPlace() {
        return this.place;
    }

    public String getReqById() {
        return this.reqById;
    }

    public String getSharedBy() {
        return this.sharedBy;
    }

    public String getSharedUrl() {
        return this.sharedUrl;
    }

    public String getSubEvent() {
        return this.subEvent;
    }

    public String getSubEventUrl() {
        return this.subEventUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVehRegNo() {
        return this.vehRegNo;
    }

    public Integer getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setDistance(String str) {
        this.distance = str;
    }

    public void setEncryptvin(String str) {
        this.encryptvin = str;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setLatitude(String str) {
        this.latitude = str;
    }

    public void setLongitude(String str) {
        this.longitude = str;
    }

    public void setModelName(String str) {
        this.modelName = str;
    }

    /**
     * Writes content, so it replaces what setContent stored, and the other way round.
     */
    public void setNotificationContent(String str) {
        this.content = str;
    }

    public void setNotificationDate(String str) {
        this.notificationDate = str;
    }

    public void setNotificationId(Integer num) {
        this.notificationId = num;
    }

    /**
     * Writes title, which setTitle also writes; whichever of the two runs last wins.
     */
    public void setNotificationTitle(String str) {
        this.title = str;
    }

    public void setNotificationType(String str) {
        this.notificationType = str;
    }

    public void setOdometer(Long l) {
        this.odometer = l;
    }

    public void setOfferLink(String str) {
        this.offerLink = str;
    }

    public void setPlace(String str) {
        this.place = str;
    }

    public void setReqById(String str) {
        this.reqById = str;
    }

    public void setSharedBy(String str) {
        this.sharedBy = str;
    }

    public void setSharedUrl(String str) {
        this.sharedUrl = str;
    }

    public void setSubEvent(String str) {
        this.subEvent = str;
    }

    public void setSubEventUrl(String str) {
        this.subEventUrl = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setVehRegNo(String str) {
        this.vehRegNo = str;
    }

    public void setVehicleId(Integer num) {
        this.vehicleId = num;
    }

    public void setVehicleName(String str) {
        this.vehicleName = str;
    }
}

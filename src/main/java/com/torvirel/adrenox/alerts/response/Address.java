/*
 * Holds one address record decoded from JSON by Gson, with every value kept as a String exactly as
 * the payload sends it. Gson fills the fields by reflection through the @SerializedName keys, so
 * the getters and setters play no part in parsing, and a key missing from the JSON leaves its
 * field null. Nothing here validates, trims or converts a value, and each setter simply overwrites
 * its field. AlertDetails embeds one instance under its location key.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

public final class Address {

    @SerializedName("area")
    private String area;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    /**
     * The JSON key is snake_case while the field is camelCase; the annotation, not the field name,
     * decides which key is read, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("formatted_address")
    private String formattedAddress;
    @SerializedName("houseName")
    private String houseName;
    @SerializedName("houseNumber")
    private String houseNumber;
    /**
     * Latitude is kept as text, unlike the Double coordinates on AlertDetails; a caller needing a
     * number must parse it, and Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("locality")
    private String locality;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("poi")
    private String poi;
    /**
     * Distances arrive as strings and nothing here parses them, so they must be converted before
     * comparing; as strings, "10" sorts before "9".
     */
    @SerializedName("poi_dist")
    private String poiDist;
    @SerializedName("state")
    private String state;
    @SerializedName("street")
    private String street;
    @SerializedName("street_dist")
    private String streetDist;
    @SerializedName("subDistrict")
    private String subDistrict;
    @SerializedName("subLocality")
    private String subLocality;
    /**
     * Each of these fields is read only from its exact key, and Gson matches keys
     * case-sensitively, so a payload sending subsublocality would leave this field null.
     */
    @SerializedName("subSubLocality")
    private String subSubLocality;
    @SerializedName("village")
    private String village;

    public String getArea() {
        return area;
    }


    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocality() {
        return locality;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPoi() {
        return poi;
    }

    public String getPoiDist() {
        return poiDist;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetDist() {
        return streetDist;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getSubSubLocality() {
        return subSubLocality;
    }

    public String getVillage() {
        return village;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setPoiDist(String poiDist) {
        this.poiDist = poiDist;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetDist(String streetDist) {
        this.streetDist = streetDist;
    }

    public void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public void setSubSubLocality(String subSubLocality) {
        this.subSubLocality = subSubLocality;
    }

    public void setVillage(String village) {
        this.village = village;
    }

}

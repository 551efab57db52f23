/* Stand-in for the Evtetro map SDK's reverse-geocoded place (the SDK can't be had): the parts of an address. */
package com.evtetro.sdk.services.api;

public class Place {
    public String houseNumber;
    public String houseName;
    public String street;
    public String subLocality;
    public String locality;
    public String village;
    public String subDistrict;
    public String district;
    public String city;
    public String state;
    public String pincode;
    public String formattedAddress;
    public String lat;
    public String lng;

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getStreet() {
        return street;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getLocality() {
        return locality;
    }

    public String getVillage() {
        return village;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

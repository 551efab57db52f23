/* Stand-in for the Evtetro map SDK's suggested location (the SDK can't be had). */
package com.evtetro.sdk.services.api.autosuggest.model;

public class ELocation {
    public String placeName;
    public String placeAddress;
    public Double latitude;
    public Double longitude;
    public Double entryLatitude;
    public Double entryLongitude;
}

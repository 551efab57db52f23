/* Stand-in for the Evtetro map SDK's reverse-geocode request (the SDK can't be had). */
package com.evtetro.sdk.services.api.reversegeocode;

public class EvtetroReverseGeoCode {
    public final double latitude;
    public final double longitude;

    private EvtetroReverseGeoCode(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Double latitude;
        private Double longitude;

        public Builder setLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public EvtetroReverseGeoCode build() {
            if (latitude == null || longitude == null) {
                throw new IllegalStateException("Missing required properties: latitude longitude");
            }
            return new EvtetroReverseGeoCode(this);
        }
    }
}

/* Stand-in for the Evtetro map SDK's geocode request (the SDK can't be had). */
package com.evtetro.sdk.services.api.geocoding;

public class EvtetroGeoCoding {
    public final String address;

    private EvtetroGeoCoding(String address) {
        this.address = address;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String address;

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public EvtetroGeoCoding build() {
            if (address == null) {
                throw new IllegalStateException("Missing required properties: address");
            }
            return new EvtetroGeoCoding(address);
        }
    }
}

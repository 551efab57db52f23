/* Stand-in for the Evtetro map SDK's place search request (the SDK can't be had): the text searched, and
 * where the user is, and whether to prefer places near there. */
package com.evtetro.sdk.services.api.autosuggest;

public class EvtetroAutoSuggest {
    public final String query;
    public final boolean hyperLocal;
    public final Double latitude;
    public final Double longitude;

    private EvtetroAutoSuggest(Builder builder) {
        this.query = builder.query;
        this.hyperLocal = builder.hyperLocal;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String query;
        private boolean hyperLocal;
        private Double latitude;
        private Double longitude;

        /** Where the user is: with hyperLocal, places near it come first. */
        public Builder setLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder hyperLocal(Boolean hyperLocal) {
            this.hyperLocal = hyperLocal != null && hyperLocal;
            return this;
        }

        public EvtetroAutoSuggest build() {
            if (query == null) {
                throw new IllegalStateException("Missing required properties: query");
            }
            return new EvtetroAutoSuggest(this);
        }
    }
}

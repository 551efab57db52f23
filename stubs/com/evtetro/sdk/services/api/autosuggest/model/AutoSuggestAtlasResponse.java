/* Stand-in for the Evtetro map SDK's place search answer (the SDK can't be had). */
package com.evtetro.sdk.services.api.autosuggest.model;

import java.util.ArrayList;

public class AutoSuggestAtlasResponse {
    private final ArrayList<ELocation> suggestedLocations;

    public AutoSuggestAtlasResponse(ArrayList<ELocation> suggestedLocations) {
        this.suggestedLocations = suggestedLocations;
    }

    public ArrayList<ELocation> getSuggestedLocations() {
        return suggestedLocations;
    }
}

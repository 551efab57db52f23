/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the answer for a checkout the payer cancelled. */
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CFUtil {
    private CFUtil() {
    }

    public static JSONObject getCancelledResponse() {
        JSONObject response = new JSONObject();
        try {
            response.put("status", "FAILED");
            response.put("message", "payment cancelled by user");
            response.put("code", "action_cancelled");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }

    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("status"), error.optString("message"));
    }
}

/* Stand-in for the Evtetro map SDK's session answer (the SDK can't be had). */
package com.evtetro.sdk.services.api.session.create.model;

public class SessionResponse {
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}

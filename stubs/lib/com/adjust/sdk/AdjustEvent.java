// Stand-in for com.adjust.sdk.AdjustEvent of the Adjust SDK (com.adjust.sdk:adjust-android), which
// no registry here serves.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event for the attribution service: its token and the callback parameters that go with it.
 */
public class AdjustEvent {

    private final String eventToken;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        // Any key and value is stored here, null included, while the real class rejects null or
        // empty ones.
        callbackParameters.put(key, value);
    }

    public String getEventToken() {
        return eventToken;
    }

    public Map<String, String> getCallbackParameters() {
        return callbackParameters;
    }
}

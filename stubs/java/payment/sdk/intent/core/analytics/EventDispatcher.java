// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its analytics dispatcher: an analytics stand-in that builds events and sends none.
package payment.sdk.intent.core.analytics;

import org.json.JSONObject;

import app.json.model.ApiRequest;

public class EventDispatcher {
    public ApiRequest createEvent(String eventName) {
        ApiRequest event = new ApiRequest();
        event.put("eventName", eventName);
        event.put("data", new JSONObject());
        return event;
    }

    public void sendEvent(ApiRequest event) {
    }
}

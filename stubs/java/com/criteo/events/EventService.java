// Stand-in for the Criteo Events SDK's EventService. An analytics stand-in: sends nothing.
package com.criteo.events;

import android.content.Context;

public class EventService extends k {
    public EventService(Context context) {
        super(context);
    }

    /** Sends an event; the stand-in sends nothing. */
    public void send(f event) {
    }
}

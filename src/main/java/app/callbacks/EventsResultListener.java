/*
 * Bridges connector replies into a stream: only result code 2 emits the bundle's "events" string,
 * and every other code returns without emitting.
 */
package app.callbacks;

import android.os.Bundle;

import connector.Connector;
import emitters.CreateSource;
import streams.ValueEmitter;

public final class EventsResultListener
        implements Connector.MessageListener {

    public final ValueEmitter<String> callback;

    public EventsResultListener(CreateSource.SourceEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int result, Bundle bundle) {
        if (result == 2) {
            // Bundle.getString yields null when the key is absent.
            String events = bundle.getString("events");
            callback.emit(events);
        }
    }
}

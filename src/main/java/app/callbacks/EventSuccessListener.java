/*
 * When a task yields an event id, builds an analytics event for the stored campaign message and
 * tags it with the detail that DETAILS maps to the stored trigger kind. It then serializes the
 * event to bytes and hands them to the logger's transport.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.GeneratedMessageLite;

import campaigns.CampaignMessage;
import events.AnalyticsEvent;
import events.EventDetail;
import events.EventTrigger;
import transport.EventTransport;

public final class EventSuccessListener
        implements OnSuccessListener {

    public final EventLogger manager;
    public final CampaignMessage key;
    public final EventTrigger.Kind eventType;

    public EventSuccessListener(EventLogger manager, CampaignMessage key, EventTrigger.Kind eventType) {
        this.manager = manager;
        this.key = key;
        this.eventType = eventType;
    }

    @Override
    public final void onSuccess(Object id) {
        String eventId = (String) id;
        EventLogger logger = manager;
        // Throws NullPointerException here if manager is null, before any event is built.
        logger.getClass();
        // The looked-up detail is passed on as is, even when the map has no entry for this kind.
        EventDetail sourceType = (EventDetail) EventLogger.DETAILS.get(eventType);

        GeneratedMessageLite.Builder builder = logger.newEventBuilder(key, eventId);
        builder.s();
        AnalyticsEvent.setDetail((AnalyticsEvent) builder.d, sourceType);
        AnalyticsEvent sdkExtension = (AnalyticsEvent) builder.q();
        byte[] time = sdkExtension.toByteArray();
        ((EventTransport) logger.transport).send(time);
    }
}

/*
 * Bundles five unrelated callbacks around an owner and a payload whose types depend on the method
 * invoked. They route a color click to the epoxy controller and forward a library result to a
 * static helper. They also record dropped counts per feature, log a click analytics event for a
 * campaign message, and decide whether a rate-limit counter still admits a request.
 */
package app.callbacks;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;
import java.util.Set;

import campaigns.CampaignMessage;
import campaigns.RateLimit;
import events.AnalyticsEvent;
import events.EventType;
import guards.SyncGuard;
import metrics.DropReport;
import reactive.ValuePredicate;
import ixvelio.app.valvotec.customview.ColorItemModel;
import ixvelio.app.valvotec.customview.ColorItemView;
import ixvelio.app.valvotec.customview.IxveLioColorEpoxyController;
import transport.EventTransport;
import transport.Uploader;

public final class TaskCallback
        implements OnSuccessListener,
                OnModelClickListener,
                com.applovin.exoplayer2.l.p_2.a_2,
                SyncGuard.Section,
                ValuePredicate {

    public final Object owner;
    public final Object payload;

    public TaskCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View viewCtx, int position) {
        IxveLioColorEpoxyController epoxyController = (IxveLioColorEpoxyController) owner;
        IxveLioColorEpoxyController.handleColorClick(epoxyController, (String) payload, (ColorItemModel) model, (ColorItemView) view, viewCtx, position);
    }

    @Override
    public void invoke(Object result) {
        com.applovin.exoplayer2.a.b_2.a_2 listener = (com.applovin.exoplayer2.a.b_2.a_2) owner;
        com.applovin.exoplayer2.a.a_2.E(listener, (String) payload, (com.applovin.exoplayer2.a.b_2) result);
    }

    @Override
    public Object reportFailures() {
        Map features = (Map) payload;
        Uploader parentManager = (Uploader) owner;
        // Throws NullPointerException early if the owner is null.
        parentManager.getClass();
        // Each entry maps a feature name to an integer count, recorded as dropped with reason
        // INVALID_PAYLOD; an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
            long timeDiff = ((Integer) entry.getValue()).intValue();
            DropReport.Reason payloadState = DropReport.Reason.INVALID_PAYLOD;
            String feature = (String) entry.getKey();

            parentManager.store.recordDropped(timeDiff, payloadState, feature);
        }
        return null;
    }

    @Override
    public void onSuccess(Object id) {
        String result = (String) id;
        EventLogger logger = (EventLogger) owner;
        CampaignMessage featureInfo = (CampaignMessage) payload;
        EventType eventsInfoObj = EventType.CLICK_EVENT_TYPE;
        // Follows the same flow as EventSuccessListener, but the event is typed as a click instead
        // of carrying a trigger detail.
        GeneratedMessageLite.Builder builder = logger.newEventBuilder(featureInfo, result);
        builder.s();
        AnalyticsEvent.setEventType((AnalyticsEvent) builder.d, eventsInfoObj);
        AnalyticsEvent sdkExtension = (AnalyticsEvent) builder.q();
        byte[] time = sdkExtension.toByteArray();
        ((EventTransport) logger.transport).send(time);
    }

    @Override
    public boolean test(Object p0) {
        RateLimiter limiter = (RateLimiter) owner;
        RateLimit featureInfo = (RateLimit) payload;
        RateLimitCounter sdkExtensionObj = (RateLimitCounter) p0;
        RateLimitDefaults defaults = RateLimiter.DEFAULTS;
        long timeDiff = limiter.clock.now() - sdkExtensionObj.getStartTime();
        long timeout = featureInfo.getTimeToLiveMillis();
        // Admits when the counter's window is older than the time to live or its count is still
        // under the limit. For example, with a 60000 ms TTL and a limit of 3, a counter started
        // 70000 ms ago passes at any count, while one started 10000 ms ago with count 3 fails. An
        // age exactly equal to the TTL is not yet expired.
        return timeDiff > timeout || sdkExtensionObj.getCount() < featureInfo.getLimit();
    }
}

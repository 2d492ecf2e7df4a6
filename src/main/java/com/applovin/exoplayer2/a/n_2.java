/*
 * Wraps two stored values that five callbacks use differently. The value function wraps a fetched
 * campaign batch in a deferred, gated by a foreground rate-limit chain when that applies. The
 * event listener passes one event to two listeners in turn. The click callback forwards to the
 * image-layer handler, and invoke forwards to a_2.g0. The task continuation drops a pending
 * request entry and passes the task through.
 */
package com.applovin.exoplayer2.a;

import android.view.View;

import com.airbnb.epoxy.v_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import deferredops.EmptinessCheck;
import deferredops.FilteredDeferred;

import eventstore.ConstantMapper;

import inappmessaging.LimitResultMapper;
import inappmessaging.RateLimitProto;
import inappmessaging.RateLimiterClient;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;

public final class n_2 implements p_2.a_2, events.EventHub.Listener, callables.ValueFunction, Continuation, com.airbnb.epoxy.u0_2 {
    public final Object c;
    public final Object d;

    public n_2(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final Object apply(Object value) {
        inappmessaging.MessageStreamManager manager = (inappmessaging.MessageStreamManager) this.c;
        String trigger = (String) this.d;
        campaigndata.CampaignBatch batch = (campaigndata.CampaignBatch) value;
        manager.getClass();
        reactive.Deferred result;
        // foreground fetches are subject to the rate limit unless the batch is exempt
        if (!batch.isExempt() && trigger.equals("ON_FOREGROUND")) {
            RateLimiterClient limiterClient = manager.rateLimiterClient;
            // When no limits are stored, a default-instance RateLimitProto is used instead, so the
            // counter update below has a value to work on.
            reactive.Deferred limits = limiterClient.getLimits().orElse(reactive.Deferred.of(RateLimitProto.getDefaultInstance()));
            model.RateLimit rateLimit;
            // Each stage wraps the previous one: the counter update from f0_2.apply, LimitCheck as
            // a filter, an emptiness check, LimitResultMapper, a fallback built from the constant
            // FALSE, an IndexedPredicate filter, and finally a mapping back to the batch.
            f0_2 counterUpdate = new f0_2(limiterClient, rateLimit = manager.appForegroundRateLimit);
            deferredops.MappedDeferred updatedLimits = new deferredops.MappedDeferred<>(limits, counterUpdate);
            inappmessaging.LimitCheck limitCheck = new inappmessaging.LimitCheck(limiterClient, rateLimit);
            FilteredDeferred withinLimit = new FilteredDeferred<>(updatedLimits, limitCheck);
            EmptinessCheck emptinessCheck = new EmptinessCheck<>(withinLimit);
            LimitResultMapper resultMapper = new LimitResultMapper();
            singleops.MappedSingle mapped = new singleops.MappedSingle<>(emptinessCheck, resultMapper);
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("value is null");
            }
            singleops.ValueSingle fallbackSingle = new singleops.ValueSingle<>(fallback);
            functional.FunctionHelpers.ConstantFunction fallbackFunction = new functional.FunctionHelpers.ConstantFunction<>(fallbackSingle);
            singleops.FallbackSingle guarded = new singleops.FallbackSingle<>(mapped, fallbackFunction);
            predicates.IndexedPredicate predicate = new predicates.IndexedPredicate(6);
            deferredops.FilteredSingle allowed = new deferredops.FilteredSingle<>(guarded, predicate);
            ConstantMapper toBatch = new ConstantMapper(batch, 1);
            result = new deferredops.MappedDeferred<>(allowed, toBatch);
        } else {
            // An exempt batch, or any trigger other than ON_FOREGROUND, gets a deferred of the
            // batch with no limit check. For example, a non-exempt batch with trigger
            // ON_FOREGROUND takes the limited branch, while the same batch with any other trigger
            // does not.
            result = reactive.Deferred.of(batch);
        }
        return result;
    }

    @Override
    public final void onEvent(events.HubEvent event) {
        events.EventHub.Listener first = (events.EventHub.Listener) this.c;
        events.EventHub.Listener second = (events.EventHub.Listener) this.d;
        // The first listener always sees the event before the second. An exception from the first
        // means the second never sees it.
        first.onEvent(event);
        second.onEvent(event);
    }

    @Override
    public final void d(v_2 epoxyModel, Object item, View view, int position) {
        LayerItemEpoxyController.onImageLayerClick((LayerItemEpoxyController) c, (app.valvotec.layer.ImageLayerItem) d,
                (ixvelio.app.valvotec.screen.layer.menu.main.ItemViewModel) epoxyModel,
                (ixvelio.app.valvotec.screen.layer.menu.main.ItemView) item, view, position);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.g0((b_2.a_2) c, (ak) d, (b_2) listener);
    }

    @Override
    public final Object then(Task task) {
        messaging.RequestDeduplicator deduplicator = (messaging.RequestDeduplicator) this.c;
        String key = (String) this.d;
        // Removal happens under the deduplicator's lock. The same task is returned, so its result
        // or failure passes through unchanged.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
            return task;
        }
    }
}

/*
 * Pairs two untyped values with three callbacks, and each callback casts them differently. The
 * value function returns the passed rate-limit state with a new counter under the stored rate
 * limit's key. The runnable replaces the storage client's cached impressions with a deferred of
 * the stored list. Invoke hands a b_2.a_2 and a String to a_2.c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import inappmessaging.RateLimitProto;
import inappmessaging.RateLimiterClient;

public final class f0_2 implements p_2.a_2, callables.RunnableAction, callables.ValueFunction {
    public final Object c;
    public final Object d;

    public f0_2(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final Object apply(Object value) {
        RateLimiterClient limiterClient = (RateLimiterClient) this.c;
        model.RateLimit rateLimit = (model.RateLimit) this.d;
        RateLimitProto limits = (RateLimitProto) value;
        RateLimitProto emptyLimits = RateLimiterClient.EMPTY_LIMITS;
        limiterClient.getClass();
        // The counter comes from newCounter on the stored limiter client and is keyed by
        // getLimiterKey of the stored rate limit.
        return limits.withCounter(rateLimit.getLimiterKey(), limiterClient.newCounter());
    }

    @Override
    public final void invoke(Object listener) {
        a_2.c((b_2.a_2) c, (String) d, (b_2) listener);
    }

    @Override
    public final void run() {
        inappmessaging.ImpressionStorageClient storageClient = (inappmessaging.ImpressionStorageClient) this.c;
        sdkserving.ImpressionList impressions = (sdkserving.ImpressionList) this.d;
        sdkserving.ImpressionList emptyImpressions = inappmessaging.ImpressionStorageClient.EMPTY_IMPRESSIONS;
        storageClient.getClass();
        // Only the in-memory cached impressions field is set here; this method writes nothing to
        // storage.
        storageClient.cachedImpressions = reactive.Deferred.of(impressions);
    }
}

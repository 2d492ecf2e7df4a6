/*
 * Through invoke, forwards a b_2.a_2 and an ac_2 to a_2.V. As a task success listener, it turns
 * the resolved client ID into an impression engagement event for the stored in-app message and
 * sends the serialized event through the metrics logger's transport.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import inappmessaging.MetricsLoggerClient;

import java.util.HashMap;

import model.InAppMessage;

import transportsend.EventTransport;

public final class h implements p_2.a_2, OnSuccessListener {
    public final Object c;
    public final Object d;

    public h(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.V((b_2.a_2) c, (ac_2) d, (b_2) listener);
    }

    @Override
    public final void onSuccess(Object result) {
        MetricsLoggerClient metricsLogger = (MetricsLoggerClient) this.c;
        InAppMessage message = (InAppMessage) this.d;
        String clientId = (String) result;
        HashMap eventMap = MetricsLoggerClient.EVENT_MAP;
        engagement.EventType eventType = engagement.EventType.IMPRESSION_EVENT_TYPE;
        // The builder from newEventBuilder is given IMPRESSION_EVENT_TYPE before q() builds it.
        // The bytes from p() are what the transport receives.
        com.google.protobuf.w_2.a_2 eventBuilder = metricsLogger.newEventBuilder(message, clientId);
        eventBuilder.s();
        engagement.EngagementEvent.setEventType((engagement.EngagementEvent) eventBuilder.d, eventType);
        byte[] bytes = ((engagement.EngagementEvent) eventBuilder.q()).p();
        ((EventTransport) metricsLogger.transport).send(bytes);
    }
}

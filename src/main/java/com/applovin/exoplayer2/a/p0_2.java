/*
 * As a database step, reads each row of the given cursor into an event record and appends a stored
 * event (row ID, stored transport context, record) to the stored list, then returns null. Through
 * invoke it forwards three stored values to a_2.L.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.l.p_2;

import java.util.HashMap;
import java.util.List;

import transportdata.EncodedPayload;

public final class p0_2 implements p_2.a_2, eventstore.EventDatabase.Step {
    public final Object c;
    public final Object d;
    public final Object e;

    public p0_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final Object apply(Object value) {
        eventstore.EventDatabase eventDatabase = (eventstore.EventDatabase) this.c;
        List storedEvents = (List) this.d;
        transportdata.TransportContext transportContext = (transportdata.TransportContext) this.e;
        Cursor cursor = (Cursor) value;
        encodingdata.EncodingName defaultEncoding = eventstore.EventDatabase.DEFAULT_ENCODING;
        eventDatabase.getClass();
        // Columns read per row: 0 row ID, 1 transport name, 2 event time, 3 uptime, 4 encoding
        // name, 5 payload bytes, 6 optional code.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // column 7 flags whether the payload is stored inline in the row
            int payloadInline = cursor.getInt(7) != 0 ? 1 : 0;
            transportdata.EventRecord.Builder builder = new transportdata.EventRecord.Builder();
            builder.metadata = new HashMap<>();
            builder.setTransportName(cursor.getString(1));
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            // A null encoding name falls back to DEFAULT_ENCODING. Inline payloads come from
            // column 5. Other payloads are queried from event_payloads rows matching this
            // event_id, ordered by sequence_num, and passed to the c0 cursor handler to produce
            // the bytes.
            if (payloadInline != 0) {
                String encoding;
                builder.setEncodedPayload(new EncodedPayload((encoding = cursor.getString(4)) == null ? eventstore.EventDatabase.DEFAULT_ENCODING : new encodingdata.EncodingName(encoding), cursor.getBlob(5)));
            } else {
                String encoding;
                builder.setEncodedPayload(new EncodedPayload((encoding = cursor.getString(4)) == null ? eventstore.EventDatabase.DEFAULT_ENCODING : new encodingdata.EncodingName(encoding),
                        (byte[]) eventstore.EventDatabase.withCursor(eventDatabase.getDb()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                        null, null, "sequence_num"), new com.applovin.exoplayer2.c0(3))));
            }
            // The code is set only for a non-null column 6, so a missing code stays unset instead
            // of reading as 0.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            transportdata.EventRecord record = builder.build();
            storedEvents.add(new eventstore.StoredEvent(id, transportContext, record));
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.L((b_2.a_2) c, (com.applovin.exoplayer2.h.j_2) d, (com.applovin.exoplayer2.h.m_2) e, (b_2) listener);
    }
}

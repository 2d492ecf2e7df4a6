/*
 * As a database step, runs one update statement and one query on the given SQLite database and
 * hands the query cursor to a store hook built on the stored event database. It then deletes
 * events with 16 or more attempts and returns null. Through invoke it forwards three stored values
 * to a_2.N.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;

public final class f_2 implements p_2.a_2, eventstore.EventDatabase.Step {
    public final Object c;
    public final Object d;
    public final Object e;

    public f_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final Object apply(Object value) {
        eventstore.EventDatabase eventDatabase = (eventstore.EventDatabase) this.c;
        String updateSql = (String) this.d;
        String selectSql = (String) this.e;
        SQLiteDatabase db = (SQLiteDatabase) value;
        encodingdata.EncodingName defaultEncoding = eventstore.EventDatabase.DEFAULT_ENCODING;
        eventDatabase.getClass();
        // The update runs first, so the query and the cleanup both see its changes. Rows reaching
        // 16 attempts are deleted only after the hook has read the cursor.
        db.compileStatement(updateSql).execute();
        eventstore.EventDatabase.withCursor(db.rawQuery(selectSql, null), new storehooks.StoreHook(eventDatabase, 1));
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.N((b_2.a_2) c, (ad_2) d, (com.applovin.exoplayer2.j.h) e, (b_2) listener);
    }
}

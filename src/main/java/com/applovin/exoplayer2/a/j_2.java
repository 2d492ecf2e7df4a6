/*
 * Through invoke, forwards two stored values to a_2.d0 when the mode is 0 and to a_2.v otherwise.
 * As a task continuation it treats the stored values as a Context and an Intent. It starts the
 * service through ServiceStarter only when Versions.isNewerPlatform holds and the task's integer
 * result is 402, and continues that new task on an inline executor. In every other case it returns
 * the original task unchanged.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import messaging.ServiceStarter;

public final class j_2 implements p_2.a_2, Continuation {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The mode is the middle constructor argument, and only invoke reads it.
     */
    public j_2(Object first, int mode, Object second) {
        c = mode;
        d = first;
        e = second;
    }

    @Override
    public final void invoke(Object listener) {
        int mode = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (mode) {
            case 0:
                a_2.d0((b_2.a_2) first, (com.applovin.exoplayer2.g.a_2) second, (b_2) listener);
                return;
            default:
                a_2.v((b_2.a_2) first, (o) second, (b_2) listener);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.d;
        Intent intent = (Intent) this.e;
        Object lock = ServiceStarter.LOCK;
        // a 402 result is retried through the service starter
        return platform.Versions.isNewerPlatform() && ((Integer) task.getResult()).intValue() == 402
                ? ServiceStarter.startService(context, intent).continueWith(new messaging.InlineExecutor(), new com.applovin.exoplayer2.j.o(7)) : task;
    }
}

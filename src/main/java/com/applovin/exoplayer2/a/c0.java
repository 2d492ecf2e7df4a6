/*
 * Wraps one object c and serves three callback interfaces, casting c to the type each callback
 * needs. An instance therefore works only for the callback whose expected type matches c; any
 * other use throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import action.Action;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import sync.Guard;

import tasks.TaskExecutors;

public final class c0 implements p_2.a_2, Guard.Block, Continuation {
    public final Object c;

    public c0(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        b_2 listener = (b_2) obj;
        // Needs c to be a b_2.a_2 and obj to be a b_2; both are passed on to a_2.c0.
        a_2.c0((b_2.a_2) c, listener);
    }

    @Override // sync.Guard.Block
    public final Object execute() {
        return ((Action) c).perform();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) c;
        ExecutorService executorService = TaskExecutors.EXECUTOR;
        // Counts the latch down once whether the task succeeded or failed, ignoring task, and
        // returns null as the continuation result.
        countDownLatch.countDown();
        return null;
    }
}

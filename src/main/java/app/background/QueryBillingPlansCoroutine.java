/*
 * Holds the suspended state of a subscription repository call and, when resumed, stores the
 * incoming result and calls repository.loadSkuDetails again with itself as the continuation.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

@DebugMetadata(c = "ixvelio.app.valvotec.repository.SubscriptionRepository", f = "SubscriptionRepository.kt", l = {257, 260, 262}, m = "queryBillingPlans")
public final class QueryBillingPlansCoroutine extends ContinuationImpl {
    public SubscriptionRepository savedRepository;
    public Object result;
    public int state;
    public final SubscriptionRepository repository;

    public QueryBillingPlansCoroutine(SubscriptionRepository repository, Continuation<? super QueryBillingPlansCoroutine> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state but keeps its lower bits, which is how the Kotlin
        // continuation convention marks a resumed call as opposed to a first one.
        this.state |= Integer.MIN_VALUE;
        return repository.loadSkuDetails(this);
    }
}

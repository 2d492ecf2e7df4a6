/*
 * Runs as a two-argument suspend lambda bound to an IxveLioApplication. invoke builds a fresh copy
 * through create and runs invokeSuspend, which opens a connection on the application's install
 * referrer client. ReferrerStateListener, holding the same application, handles the outcome, so
 * the client must be assigned before this runs.
 */
package app.referrer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.valvotec.IxveLioApplication;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.android.installreferrer.api.InstallReferrerClient;

@DebugMetadata(c = "ixvelio.app.valvotec.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class GetAndSaveReferrer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IxveLioApplication application;

    public GetAndSaveReferrer(IxveLioApplication application, Continuation<? super GetAndSaveReferrer> d_) {
        super(2, (Continuation) d_);
        this.application = application;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_) {
        return (Continuation<Unit>) (Continuation) new GetAndSaveReferrer(application, (Continuation) d_);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance from create, not on this one; the first argument
        // is only cast, never stored.
        return ((GetAndSaveReferrer) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object status) {
        kotlin.ResultKt.throwOnFailure(status);
        InstallReferrerClient referrerClient = application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        // startConnection does not wait for the service, so this returns Unit at once and the
        // referrer is read later in the listener's callback.
        referrerClient.startConnection(new ReferrerStateListener(application));
        return Unit.INSTANCE;
    }

}

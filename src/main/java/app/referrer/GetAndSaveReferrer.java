package app.referrer;

import bg.e_2;
import bg.h;

import functions.p_2;

import ig.k_2;

import kotlinx.coroutines.e0_2;

import ixvelio.app.valvotec.IxveLioApplication;

import app.error.l_2;

import zf.d_2;

/**
 * This metadata ties the coroutine to its Kotlin source and must stay aligned with invokeSuspend.
 */
@e_2(c = "ixvelio.app.valvotec.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class GetAndSaveReferrer extends h implements p_2 {

    public final IxveLioApplication application;

    public GetAndSaveReferrer(IxveLioApplication application, d_2<? super GetAndSaveReferrer> d_) {
        super(2, (d_2) d_);
        this.application = application;
    }

    @Override
    public final d_2<l_2> k(Object obj, d_2<?> d_) {
        return (d_2<l_2>) (d_2) new GetAndSaveReferrer(application, (d_2) d_);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        // Each call builds a fresh copy of the coroutine and runs it with a unit result.
        return ((GetAndSaveReferrer) (Object) k((e0_2) obj, (d_2) obj2)).q(l_2.a);
    }

    @Override
    public final Object q(Object status) {
        // Applied to the incoming result before any work starts.
        com.google.android.gms.internal.ads.e_2.m(status);
        d4.a_2 referrerClient = application.referrerClient;
        if (referrerClient == null) {
            // An uninitialized client aborts here; the call to l is expected to throw, and the
            // throw null is never reached.
            k_2.l("referrerClient");
            throw null;
        }
        // The listener records the referrer in preferences and ends the connection itself.
        referrerClient.c(new ReferrerStateListener(application));
        return l_2.a;
    }

}

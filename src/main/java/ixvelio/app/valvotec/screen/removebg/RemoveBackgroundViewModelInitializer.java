package ixvelio.app.valvotec.screen.removebg;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tc2;

import app.removebg.RemoveBackgroundSharedViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves RemoveBackgroundSharedViewModel from the given store owner, so it lives as long as that
 * owner.
 */
public final class RemoveBackgroundViewModelInitializer extends Lambda implements Function0 {

    public final u0_2 storeOwner;

    public RemoveBackgroundViewModelInitializer(u0_2 storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        KClass klass = Reflection.getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        return tc2.a(storeOwner, null, klass, null);
    }
}

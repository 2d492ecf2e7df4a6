package ixvelio.app.valvotec.screen.removebg;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tc2;

import app.removebg.RemoveBackgroundSharedViewModel;

import functions.ZeroArgFunction;

import runtime.KClassReference;
import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves RemoveBackgroundSharedViewModel from the given store owner, so it lives as long as that
 * owner.
 */
public final class RemoveBackgroundViewModelInitializer extends Lambda implements ZeroArgFunction {

    public final u0_2 storeOwner;

    public RemoveBackgroundViewModelInitializer(u0_2 storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        KClassReference klass = Reflection.getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        return tc2.a(storeOwner, null, klass, null);
    }
}

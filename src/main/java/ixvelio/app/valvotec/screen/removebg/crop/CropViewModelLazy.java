package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tc2;

import functions.ZeroArgFunction;
import runtime.KClassReference;
import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves CropViewModel from the fragment's own store, so it is separate from the shared view
 * model.
 */
public final class CropViewModelLazy extends Lambda implements ZeroArgFunction {

    public final u0_2 storeOwner;

    public CropViewModelLazy(u0_2 owner) {
        super(0);
        this.storeOwner = owner;
    }

    @Override
    public final Object invoke() {
        KClassReference klass = Reflection.getOrCreateKotlinClass(CropViewModel.class);
        return tc2.a(storeOwner, null, klass, null);
    }
}

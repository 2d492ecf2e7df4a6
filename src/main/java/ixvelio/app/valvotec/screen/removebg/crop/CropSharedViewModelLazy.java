package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.n_2;

import app.removebg.RemoveBackgroundSharedViewModel;
import app.util.CommonUtils;

import com.google.android.gms.internal.ads.r5_2;

import functions.ZeroArgFunction;

import owners.SharedViewModelOwner;

import runtime.Intrinsics;
import runtime.KClassReference;
import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves RemoveBackgroundSharedViewModel through a SharedViewModelOwner wrapping the fragment,
 * so it is shared with the hosting activity's flow and not scoped to the fragment.
 */
public final class CropSharedViewModelLazy extends Lambda implements ZeroArgFunction {

    public final n_2 fragment;

    public CropSharedViewModelLazy(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClassReference klass = Reflection
            .getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        n_2 owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return CommonUtils.resolveDependency(r5_2.e(owner), null, new SharedViewModelOwner(owner), klass, null);
    }
}

package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import app.removebg.RemoveBackgroundSharedViewModel;


import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves RemoveBackgroundSharedViewModel through a SharedViewModelOwner wrapping the fragment,
 * so it is shared with the hosting activity's flow and not scoped to the fragment.
 */
public final class CropSharedViewModelLazy extends Lambda<Object> implements Function0<Object> {

    public final Fragment fragment;

    public CropSharedViewModelLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass klass = Reflection
            .getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        Fragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "<this>");
        // Shared with the activity: the activity's view model store.
        return GetViewModelKt.resolveViewModel(klass, owner.requireActivity().getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}

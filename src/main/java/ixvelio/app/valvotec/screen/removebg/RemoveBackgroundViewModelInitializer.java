/*
 * Resolves the remove-background shared view model through Koin's root scope for the store owner
 * it is given, and works as the initializer of a lazy property. The view model is looked up in
 * that owner's ViewModelStore, so every owner gets its own instance.
 */
package ixvelio.app.valvotec.screen.removebg;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import app.removebg.RemoveBackgroundSharedViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RemoveBackgroundViewModelInitializer extends Lambda<Object> implements Function0<Object> {

    /**
     * Owner whose ViewModelStore holds the resolved view model; the activity passes itself.
     */
    public final ViewModelStoreOwner storeOwner;

    public RemoveBackgroundViewModelInitializer(ViewModelStoreOwner storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        KClass klass = Reflection.getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        // Empty creation extras are passed, and the nulls leave the qualifier and the remaining
        // optional arguments unset.
        return GetViewModelKt.resolveViewModel(klass, storeOwner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}

/*
 * Supplies the lazy initializer that resolves a BitmapProcessor from Koin's root scope into the
 * owner's ViewModelStore, so repeated lookups from the same store return that store's instance.
 */
package app.clicklisteners;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyViewModelInitializer extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public LazyViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BitmapProcessor.class);
        // No qualifier, key or parameters are passed, and Koin must already be started, because
        // GlobalContext.get throws if it is not.
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}

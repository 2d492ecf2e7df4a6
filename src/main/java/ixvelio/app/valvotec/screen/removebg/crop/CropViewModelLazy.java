/*
 * Resolves CropViewModel through Koin's root scope in the ViewModelStore of the owner it wraps.
 * CropImageFragment passes itself, so the view model is bound to that fragment's store.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;


import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CropViewModelLazy extends Lambda<Object> implements Function0<Object> {

    /**
     * Owner whose store keeps the view model across configuration changes.
     */
    public final ViewModelStoreOwner storeOwner;

    public CropViewModelLazy(ViewModelStoreOwner owner) {
        super(0);
        this.storeOwner = owner;
    }

    @Override
    public final Object invoke() {
        KClass klass = Reflection.getOrCreateKotlinClass(CropViewModel.class);
        return GetViewModelKt.resolveViewModel(klass, storeOwner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}

/*
 * Resolves the BackgroundRemover view model through Koin for the given store owner; the activity
 * uses it as its lazy viewModel initializer.
 */
package ixvelio.app.valvotec.screen.removebg.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import app.removebg2.BackgroundRemover;

public final class ViewModelLoader extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModel;

    public ViewModelLoader(ViewModelStoreOwner $receiver) {
        super(0);
        this.$this_viewModel = $receiver;
    }

    @Override
    public final Object invoke() {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(BackgroundRemover.class);
        // Uses the owner's ViewModelStore, so repeated resolution returns the stored instance for
        // that owner, and Koin's root scope for dependencies; no qualifier or parameters are
        // passed.
        return GetViewModelKt.resolveViewModel(kotlinClass, this.$this_viewModel.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}

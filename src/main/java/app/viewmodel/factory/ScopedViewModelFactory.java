/*
 * A plain ViewModelProvider factory that returns whatever the Koin scope resolves for the
 * definition's class, qualifier and parameters, without looking at the class the caller requested.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.scope.Scope;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope scope;
    public final ViewModelParameter<T> definition;

    public ScopedViewModelFactory(Scope scope, ViewModelParameter<T> definition) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModelParameter<?> params = definition;
        // Unchecked cast: the caller's type argument is trusted to match definition's clazz.
        return (T) scope.get(params.getClazz(), params.getQualifier(), params.getParameters());
    }
}

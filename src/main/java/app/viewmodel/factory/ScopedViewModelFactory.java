package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.Scope;

import runtime.Intrinsics;

import viewmodel.ViewModelParams;

/**
 * Factory that asks the DI scope for the view model described by definition; the requested
 * modelClass is ignored in favour of the definition's class and qualifier.
 */
public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope scope;
    public final ViewModelParams<T> definition;

    public ScopedViewModelFactory(Scope scope, ViewModelParams<T> definition) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModelParams<?> params = definition;
        // Unchecked cast: the caller's type argument is trusted to match definition.kClass.
        return (T) scope.get(params.parametersProvider, params.kClass, params.qualifier);
    }
}

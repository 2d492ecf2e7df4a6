/*
 * A saved-state ViewModel factory that builds instances by resolving them from a DI scope rather
 * than by calling constructors. The constructor requires the definition's stateRegistryOwner,
 * which the base class needs in order to restore state, and it passes along the definition's
 * default arguments. On each create, a parameter supplier puts the SavedStateHandle first in the
 * definition's parameters, and the scope is asked for the definition's kClass and qualifier.
 */
package app.viewmodel.factory;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import definition.DefinitionParameters;

import di.Scope;

import functions.ZeroArgFunction;

import runtime.Intrinsics;
import runtime.Lambda;

import savedstate.StateRegistryOwner;

import viewmodel.ViewModelParams;

public final class SavedStateScopedViewModelFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    public final Scope scope;
    public final ViewModelParams<T> definition;

    public SavedStateScopedViewModelFactory(Scope scope, ViewModelParams<T> definition) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // This is checked before the base constructor is called, so a definition without an owner
        // fails with this message instead of inside the base class.
        StateRegistryOwner stateRegistryOwner = definition.stateRegistryOwner;
        if (stateRegistryOwner == null) {
            throw new IllegalStateException(
                    "Can't create SavedStateViewModelFactory without a proper stateRegistryOwner".toString());
        }
        super(stateRegistryOwner, definition.defaultArgs);
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        ViewModelParams<?> params = definition;
        // Puts the saved state handle in front of the definition's own parameters
        class ParametersInitializer extends Lambda implements ZeroArgFunction {
            public ParametersInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ZeroArgFunction<DefinitionParameters> parametersProvider = SavedStateScopedViewModelFactory.this.definition.parametersProvider;
                DefinitionParameters parameters = null;
                // Both a missing provider and a provider that returns null lead to an empty
                // parameter list, so the handle is always added to a non-null list.
                if (parametersProvider == null) {
                    parameters = null;
                } else {
                    parameters = parametersProvider.invoke();
                }
                if (parameters == null) {
                    parameters = new DefinitionParameters(null);
                }
                SavedStateHandle handleValue = handle;
                Intrinsics.checkNotNullParameter(handleValue, "value");
                // Index 0 puts the handle ahead of the others; for example, provider parameters
                // [a, b] become [handle, a, b].
                parameters.parameters.add(0, handleValue);
                return parameters;
            }
        }
        ParametersInitializer parametersProvider = new ParametersInitializer();
        // The supplier is passed uninvoked and the result is cast unchecked to the requested type;
        // modelClass and key are not consulted.
        return (T) scope.get(parametersProvider, params.kClass, params.qualifier);
    }
}

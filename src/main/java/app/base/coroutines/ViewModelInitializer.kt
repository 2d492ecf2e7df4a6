package app.base.coroutines

import androidx.lifecycle.ViewModelStoreOwner as u0_2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Used as the lazy initializer for BaseActivity.viewModel; host is the owner passed on to Koin.
 */
class ViewModelInitializer(private val host: u0_2) : () -> BaseViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): BaseViewModel {
        return resolveViewModel(BaseViewModel::class, host.viewModelStore, null, CreationExtras.Empty, null, GlobalContext.get().scopeRegistry.rootScope, null)
    }
}

package app.base.coroutines

import androidx.lifecycle.u0_2
import com.google.android.gms.internal.ads.tc2

/**
 * Used as the lazy initializer for BaseActivity.viewModel; host is the owner passed on to tc2.a.
 */
class ViewModelInitializer(private val host: u0_2) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return tc2.a(host, null, BaseViewModel::class, null)
    }
}

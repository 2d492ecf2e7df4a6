package di

import app.background.BitmapDrawer
import app.valvotec.layer.LayerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The screens' view models. */
object FeatureModule {
    val module = module {
        viewModel { LayerViewModel(androidContext(), get(), get(), BitmapDrawer(androidApplication(), get()), get()) }
    }
}

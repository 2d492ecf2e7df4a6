package di

import app.background.BitmapFiles
import app.picker.ImagePickerSession
import background.ImageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.background.RemoteConfigRepository
import ixvelio.app.valvotec.repository.SubscriptionRepository
import org.koin.dsl.module

/** The screens' view models. */
object FeatureModule {
    val module = module {
        single { ImageRepository(androidContext()) }
        viewModel { ImagePickerSession(get(), get(), BitmapFiles, androidContext(), get()) }
        single { SubscriptionRepository(androidContext(), RemoteConfigRepository, get()) }
    }
}

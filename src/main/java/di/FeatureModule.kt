package di

// PENDING(picker) import app.background.BitmapFiles
// PENDING(picker) import app.picker.ImagePickerSession
import background.ImageRepository
import org.koin.android.ext.koin.androidContext
// PENDING(picker) import org.koin.androidx.viewmodel.dsl.viewModel
import app.background.RemoteConfigRepository
import ixvelio.app.valvotec.repository.SubscriptionRepository
import org.koin.dsl.module

/** The screens' view models. */
object FeatureModule {
    val module = module {
        single { ImageRepository(androidContext()) }
        // PENDING(picker) viewModel { ImagePickerSession(get(), get(), BitmapFiles, androidContext(), get()) }
        single { SubscriptionRepository(androidContext(), RemoteConfigRepository, get()) }
    }
}

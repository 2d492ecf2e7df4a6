package di

import app.background.RemoteConfigRepository
import ixvelio.app.valvotec.repository.SubscriptionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The screens' view models. */
object FeatureModule {
    val module = module {
        single { SubscriptionRepository(androidContext(), RemoteConfigRepository, get()) }
    }
}

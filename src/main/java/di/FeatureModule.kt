package di

import org.koin.dsl.module

/** The screens' view models. */
object FeatureModule {
    val module = module {
    }
}

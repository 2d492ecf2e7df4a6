/*
 * Declares the Koin module for the screens' view models and the two shared repositories. single
 * definitions are created once, on first request, and then shared. viewModel definitions give each
 * ViewModelStoreOwner its own instance, which lives as long as that owner's store. Every get()
 * resolves a definition by the parameter type it fills, when the object is first created, so a
 * missing definition fails at that moment, not at start. BitmapFiles is passed directly as a value
 * rather than through get().
 */
package di

import app.background.BitmapFiles
import app.picker.ImagePickerSession
import background.ImageRepository
import app.base.coroutines.BaseViewModel
import app.splash.SplashViewModel
import home.HomeViewModel
import home.TempFileCleaner
import app.background.BitmapDrawer
import app.valvotec.layer.LayerViewModel
import app.removebg2.BackgroundRemover
import app.background.RemoveBackgroundRepository
import app.removebg.RemoveBackgroundSharedViewModel
import obvetro.RemoveBackgroundViewModel
import app.clicklisteners.BitmapProcessor
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import paywall.PremiumViewModel

/** The screens' view models (the app/di2 *ViewModelFactory classes show their constructor calls). */
object FeatureModule {
    val module = module {
        // A single definition, so every get() of ImageRepository anywhere in the graph receives
        // this same instance.
        single { ImageRepository(androidContext()) }
        viewModel { ImagePickerSession(get(), get(), BitmapFiles, androidContext(), get()) }
        viewModel { BaseViewModel(androidContext(), get(), get(), get()) }
        viewModel { SplashViewModel(androidContext(), get(), get(), get()) }
        viewModel { HomeViewModel(androidContext(), get(), get(), get()) }
        viewModel { TempFileCleaner(androidContext(), get(), get(), get()) }
        // Each LayerViewModel gets its own new BitmapDrawer, built from the application and a
        // resolved dependency; the BitmapDrawer is never shared with BackgroundRemover.
        viewModel { LayerViewModel(androidContext(), get(), get(), BitmapDrawer(androidApplication(), get()), get()) }
        viewModel { BackgroundRemover(androidContext(), get(), BitmapFiles, BitmapDrawer(androidApplication(), get()), get()) }
        // A single definition, so the view models that get it all share one
        // RemoveBackgroundRepository.
        single { RemoveBackgroundRepository(androidApplication(), BitmapFiles) }
        viewModel { RemoveBackgroundSharedViewModel(BitmapFiles, get(), androidContext(), get(), get()) }
        viewModel { RemoveBackgroundViewModel(BitmapFiles, get(), androidContext(), get(), get()) }
        viewModel { CropViewModel(BitmapFiles, get(), androidContext(), get(), get()) }
        viewModel { BitmapProcessor(androidContext(), get(), BitmapFiles, get()) }
        viewModel { PremiumViewModel(androidContext(), get(), get(), get()) }
    }
}

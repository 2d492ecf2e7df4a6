/*
 * Koin module of singletons: each is created on its first request and shared after that. Retrofit
 * pulls its OkHttpClient and Gson from the same graph, so those definitions must be loaded before
 * it is resolved.
 */
package app.di2

import app.background.BitmapFiles
import app.background.RemoteConfigRepository
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.SessionStore
import ixvelio.app.valvotec.repository.SubscriptionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide services: the network clock, the session store, Gson, Retrofit on the app's server, the
 * bitmap files and the subscriptions.
 */
object AppModules2 {
    val appModule = module {
        // The network clock is built on the application context that was handed to Koin.
        single<KronosClock> { AndroidClockFactory.createKronosClock(androidContext()) }
        single { SessionStore(get()) }
        single { Gson() }
        single<Retrofit> {
            // The base URL comes from a string resource, and Retrofit rejects a base URL whose
            // path does not end in "/".
            Retrofit.Builder()
                .baseUrl(androidContext().getString(R.string.base_endpoint))
                .client(get())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }
        // BitmapFiles is an object, so this registers that one instance instead of creating a new
        // one.
        single { BitmapFiles }
        // RemoteConfigRepository is also an object passed directly, while the third argument is
        // resolved by type from the graph.
        single { SubscriptionRepository(androidContext(), RemoteConfigRepository, get()) }
    }
}

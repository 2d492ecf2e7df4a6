/*
 * Sets up the app process: logging, Stetho, Firebase, remote-config defaults read from an XML
 * resource, Koin, and then either an install-referrer fetch or a device-token registration. The
 * choice depends on a stored registration flag and on whether the app was ever updated. The
 * companion instance is assigned first in onCreate, and registerToken and the helpers read it.
 * registerToken saves the referrer, then sends device details once on an IO coroutine. It sets the
 * registration flag only after a successful reply.
 */
package ixvelio.app.valvotec

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.stetho.Stetho
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.di2.AppModules
import app.di2.AppModules2
import di.EditBackgroundViewModel
import di.FeatureModule
import app.di2.ServerModule
import helpers.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogTree
import network.MethodCall
import network.safeApiCall
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Locale
import app.referrer.GetAndSaveReferrer
import app.referrer.TokenRegistration
import ixvelio.app.valvotec.network.model.CustomResult
import timber.log.Timber

class IxveLioApplication : Application() {

    /**
     * Assigned only in the two referrer branches of onCreate, so reading it on a run where neither
     * branch fires throws UninitializedPropertyAccessException.
     */
    lateinit var referrerClient: InstallReferrerClient

    /**
     * Resolved lazily by Koin on first access, so it must not be touched before startKoin runs in
     * onCreate.
     */
    val startupService: SessionStore by inject()
    val apiService: MethodCall by inject()


    fun registerToken(referrer: String) {
        // The referrer is stored on every call, even when the device is already registered.
        NavigationHelper.putString(NavigationHelper.preferences(), "REFERRER", referrer)

        // A device already marked as registered returns here, so a second call sends no duplicate
        // registration.
        if (NavigationHelper.getBoolean(
                "REGISTERED_DEVICE_TOKEN",
                false, NavigationHelper.preferences()
            )) return


        // The caller returns at once and the request completes later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val countryCode =
                instance.getSharedPreferences("snap_edit", 0).getString("COUNTRY_CODE", null)
            // A stored code wins, otherwise the locale country is used; for example, with no
            // stored code and locale en_US this gives "US".
            val country = countryCode ?: Locale.getDefault().country

            val response = safeApiCall {
                apiService.registerToken(
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                    "", "99702", "ads", Build.VERSION.RELEASE, "1.0.5",
                    Build.MODEL, country,
                    referrer,
                    // true when installed from the Play Store
                    packageManager.getInstallerPackageName(applicationContext.packageName)
                        ?.let { it == "com.android.vending" } ?: false
                )
            }

            // Only a Success result sets the flag, so after a failure the flag stays false and the
            // next call tries again.
            if (response is CustomResult.Success) {
                instance.getSharedPreferences("snap_edit", 0).edit()
                    .putBoolean("REGISTERED_DEVICE_TOKEN", true)
                    .apply()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first because registerToken and other code read the companion instance.
        instance = this

        //Timber
        Timber.plant(AppLogTree())

        //Stetho
        Stetho.initializeWithDefaults(this)

        // Must run before Firebase.analytics and Firebase.remoteConfig below are used.
        FirebaseApp.initializeApp(this)

        //Analytics user property
        val analyticsClient = Firebase.analytics
        analyticsClient.setUserProperty("ENV", "PRODUCTION")

        //Remote config defaults
        val remoteConfig = Firebase.remoteConfig
        // Filled from entry elements holding key and value children; for a duplicate key the later
        // entry wins.
        val remoteConfigDefaults: MutableMap<String, String> = mutableMapOf()
        try {
            val parser = resources?.getXml(R.xml.remote_config_defaults)
            if (parser != null) {
                var eventType = parser.eventType
                var entry: String?
                var key: String? = null
                var value: String? = null

                var currentTag: String? = null

                // For <entry><key>a</key><value>b</value></entry>, the key TEXT sets key to a, the
                // value TEXT sets value to b, and the closing entry stores a to b.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            currentTag = parser.name
                        }
                        XmlPullParser.TEXT -> {
                            when (currentTag) {
                                "key" -> key = parser.text
                                "value" -> value = parser.text
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            entry = parser.name
                            // An entry lacking a key or a value is dropped, and both are cleared
                            // so they do not carry into the next entry.
                            if (entry == "entry") {
                                if (key != null && value != null) {
                                    remoteConfigDefaults[key] = value
                                }
                                key = null
                                value = null
                            }
                            // Clearing the tag on every end tag makes whitespace text between
                            // elements fall outside the key and value cases.
                            currentTag = null
                        }
                    }
                    eventType = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // defaults parsed so far are kept
        } catch (e: IOException) {
            // defaults parsed so far are kept
        }

        try {
            // Wraps the parsed map with the defaults fetch time, an empty JSON array and object
            // and 0L, in the form defaultConfigsCache accepts.
            val remoteConfigJson = ConfigContainer(
                JSONObject(remoteConfigDefaults),
                ConfigContainer.DEFAULTS_FETCH_TIME,
                JSONArray(),
                JSONObject(),
                0L
            )

            remoteConfig
                .defaultConfigsCache
                .put(remoteConfigJson)
                .onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult<Void>(null) }
        } catch (ignored: JSONException) {
            // A JSONException here leaves remote config without the parsed defaults, and the app
            // goes on starting.
            Tasks.forResult<Any>(null)
        }


        //Koin
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(listOf(AppModules2.appModule, EditBackgroundViewModel.module, FeatureModule.module, AppModules.module, ServerModule.module))
        }
        // The first use of an injected field, so it comes after startKoin.
        startupService.start()

        //Referrer handling depends on the registration and install state
        val packageInfo = packageManager.getPackageInfo("ixvelio.app.valvotec", 0)

        // Either registered or updated: fetch the referrer, but only when none is saved yet.
        if ((NavigationHelper.getBoolean("REGISTERED_DEVICE_TOKEN", false, NavigationHelper.preferences())) or
            (packageInfo.firstInstallTime != packageInfo.lastUpdateTime)) {
            if (NavigationHelper.getString(NavigationHelper.preferences(), "REFERRER") == null) {
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                CoroutineScope(Dispatchers.IO).launch {
                    GetAndSaveReferrer(this@IxveLioApplication, null).invokeSuspend(Unit)
                }
            }
        }

        // The exact opposite of the outer condition above, a fresh install never registered, so at
        // most one of the two branches starts work.
        if (!NavigationHelper.getBoolean("REGISTERED_DEVICE_TOKEN", false, NavigationHelper.preferences()) &&
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                TokenRegistration(this@IxveLioApplication)()
            }
        }
    }

    // Called only in emulated processes (Robolectric, once per test), never on a device: lets the
    // next Application of the same process start Koin again.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /**
         * Set at the start of onCreate, and reading it before then throws.
         */
        lateinit var instance: IxveLioApplication

        /** The application as a plain Context (the same object as instance). */
        fun getContext(): Context = instance

        /** Short form of instance. */
        fun get(): IxveLioApplication = instance
    }

}

/**
 * instance under its accessor name, for Kotlin callers that read it as a call (a member of that
 * name would clash with the property's getter on the JVM).
 */
fun IxveLioApplication.Companion.getInstance(): IxveLioApplication = IxveLioApplication.instance


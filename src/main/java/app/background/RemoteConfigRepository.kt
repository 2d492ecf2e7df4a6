/*
 * Reads Firebase Remote Config strings and parses them with Gson into typed configs, returning
 * null, an empty map or a default when parsing fails. Premium plans, subscription config and the
 * grace period map are parsed once on first access and cached for the process. Version config,
 * fetch config and the ads switch are read again on each call. fetch sets the minimum interval
 * from the current CONFIG value, fetches and activates, then pushes user properties to Analytics.
 */
package app.background

import androidx.appcompat.widget.o
import app.util2.isPremiumUser
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import ixvelio.app.valvotec.ads.AdConfig
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.data.FetchConfig
import ixvelio.app.valvotec.data.SubscriptionConfig
import ixvelio.app.valvotec.data.UserPropertyConfig
import ixvelio.app.valvotec.data.VersionConfig

object RemoteConfigRepository {
    private val gson = Gson()
    private val defaults = Firebase.remoteConfig.getAll()
    @get:JvmName("premiumPlansLazy")
    private val premiumPlans by lazy {
        val json = Firebase.remoteConfig.getString("PREMIUM_PLANS")
        // This uses a fresh Gson rather than the shared one. Because lazy caches the result, a
        // parse failure leaves this null for the rest of the process.
        try { Gson().fromJson<List<PremiumPlan>>(json, object : TypeToken<List<PremiumPlan>>() {}.type) } catch (ex: Exception) { null }
    }
    @get:JvmName("subscriptionConfigLazy")
    private val subscriptionConfig by lazy {
        val json = Firebase.remoteConfig.getString("SUBSCRIPTION_CONFIG")
        try { gson.fromJson(json, SubscriptionConfig::class.java) } catch (ex: Exception) { null }
    }

    @get:JvmName("gracePeriodMapLazy")
    private val gracePeriodMap by lazy { try {
        val type = object : TypeToken<Map<String, AdConfig>>() {}.type
        val map: Map<String, AdConfig> = gson.fromJson<Map<String, AdConfig>>(
            Firebase.remoteConfig.getString("ADS_GRACE_PERIOD"),
            type
        )
        map
    } catch (ex: Exception) { mapOf<String, AdConfig>() } }
    fun getPremiumPlans(): List<PremiumPlan>? = premiumPlans
    fun getSubscriptionConfig(): SubscriptionConfig? = subscriptionConfig
    fun getVersionConfig(): VersionConfig? {
        val json = Firebase.remoteConfig.getString("VERSION_CONFIG")
        return try { gson.fromJson(json, VersionConfig::class.java) } catch (ex: Exception) { null }
    }
    @JvmStatic
    fun isAdmobEnabled(): Boolean {
        // Admob is on only while this app version is at or below VERSION_ENABLE_ADMOB and the
        // user is not premium; runBlocking blocks the calling thread.
        return o.b("1.0.5") <= o.b(Firebase.remoteConfig.getString("VERSION_ENABLE_ADMOB"))
                && !runBlocking { isPremiumUser() }
    }
    fun getGracePeriodMap() = gracePeriodMap
    /** The saved popup's banner follows the ads switch; createBanner applies the grace rules. */
    @JvmStatic
    fun isBannerEnabled(): Boolean = isAdmobEnabled()
    /** Java reads it as the static getConfig(), as TokenManager does. */
    @JvmStatic
    @JvmName("getConfig")
    fun fetchConfig(): FetchConfig {
        val json = Firebase.remoteConfig.getString("CONFIG")
        // Both a parse error and a null parse fall back to FetchConfig.defaultConfig.
        return (try { gson.fromJson(json, FetchConfig::class.java) } catch (ex: Exception) { null }) ?: FetchConfig.defaultConfig
    }

    fun updateAnalyticsUserProperties() {
        Firebase.analytics.setUserProperty("ads_enabled", isAdmobEnabled().toString())
        val json = Firebase.remoteConfig.getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
        val config = try { gson.fromJson(json, UserPropertyConfig::class.java) } catch (ex: Exception) { null }
        config?.keys?.forEach {
            val value = Firebase.remoteConfig.getString(it)
            // Empty values are skipped, so that key's property is left untouched.
            if(value.isNotEmpty())
                Firebase.analytics.setUserProperty(it, value)
        }
    }

    suspend fun fetch() {
        try {
            val remoteConfig = Firebase.remoteConfig
            val builder = FirebaseRemoteConfigSettings.Builder()
            // Hours become seconds, so 12 gives 43200. A null interval gives 0, letting every call
            // fetch.
            builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(fetchConfig().fetchIntervalInHours ?: 0L))
            val configSettings = builder.build()
            // The settings are awaited first, so the new interval governs the fetch that follows.
            remoteConfig.setConfigSettingsAsync(configSettings).await()
            remoteConfig.fetchAndActivate().await()
            // Properties are set only after activation so they read the just-fetched values. Any
            // failure in this block is logged and swallowed.
            updateAnalyticsUserProperties()
        } catch (e: Exception) {
            Timber.e(e)
            Timber.tag("LogService").e("Something went wrong when setting up firebase, reason ${e.message}")
        }
    }
}

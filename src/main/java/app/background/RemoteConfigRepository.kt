package app.background

import androidx.appcompat.widget.o
import androidx.lifecycle.s0_2
import androidx.lifecycle.w_2
import com.google.android.gms.tasks.Tasks
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger
import ixvelio.app.valvotec.data.FetchConfig
import ixvelio.app.valvotec.data.SubscriptionConfig
import ixvelio.app.valvotec.data.UserPropertyConfig
import ixvelio.app.valvotec.data.VersionConfig

object RemoteConfigRepository {
    private val gson = ed.i_2()
    private val defaults = w_2.l().b()
    /**
     * Parsed once on first use; later config fetches do not refresh it, and bad JSON yields null
     * for good.
     */
    private val premiumPlans by lazy {
        val json = w_2.l().d("PREMIUM_PLANS")
        try { ed.i_2().c<List<PlanInfo>>(json, object : TypeToken<List<PlanInfo>>() {}.type) } catch (ex: Exception) { null }
    }
    private val subscriptionConfig by lazy {
        val json = w_2.l().d("SUBSCRIPTION_CONFIG")
        try { gson.b(SubscriptionConfig::class.java, json) } catch (ex: Exception) { null }
    }

    /**
     * An unparsable grace period value gives an empty map, so callers never need a null check.
     */
    private val gracePeriodMap by lazy { try {
        val type = object : TypeToken<Map<String, Long>>() {}.type
        val map: Map<String, Long> = gson.c<Map<String, Long>>(
            w_2.l().d("ADS_GRACE_PERIOD"),
            type
        )
        map
    } catch (ex: Exception) { mapOf<String, Long>() } }
    fun getPremiumPlans(): List<PlanInfo>? = premiumPlans
    fun getSubscriptionConfig(): SubscriptionConfig? = subscriptionConfig
    /**
     * Unlike the lazy values, this is parsed on every call and so reflects the latest activated
     * config.
     */
    fun getVersionConfig(): VersionConfig? {
        val json = w_2.l().d("VERSION_CONFIG")
        return try { gson.b(VersionConfig::class.java, json) } catch (ex: Exception) { null }
    }
    fun isAdmobEnabled(): Boolean {
        // Admob is on only when this app version is at or above the configured minimum and the
        // check returns false; runBlocking blocks the calling thread.
        return o.b("1.0.5") <= o.b(w_2.l().d("VERSION_ENABLE_ADMOB"))
                && !runBlocking { AdMobCheck() }
    }
    fun getGracePeriodMap() = gracePeriodMap
    fun fetchConfig(): FetchConfig {
        val json = w_2.l().d("CONFIG")
        // Missing or bad JSON falls back to the default config, so this never returns null.
        return (try { gson.b(FetchConfig::class.java, json) } catch (ex: Exception) { null }) ?: FetchConfig.defaultConfig
    }

    fun updateAnalyticsUserProperties() {
        qa.a_2.a().setUserProperty("ads_enabled", isAdmobEnabled().toString())
        val json = w_2.l().d("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
        val config = try { gson.b(UserPropertyConfig::class.java, json) } catch (ex: Exception) { null }
        config?.keys?.forEach {
            val value = w_2.l().d(it)
            // Empty values are skipped, so an unset key does not overwrite a user property.
            if(value.isNotEmpty())
                qa.a_2.a().setUserProperty(it, value)
        }
    }

    suspend fun fetch() {
        try {
            val remoteConfig = w_2.l()
            val builder = bd.k_2.a_2()
            // A missing interval becomes 0 hours, so no minimum fetch interval is set.
            builder.a(TimeUnit.HOURS.toSeconds(fetchConfig().fetchIntervalInHours ?: 0L))
            val configSettings = bd.k_2(builder)
            s0_2.a(Tasks.call(remoteConfig.c, bd.d_2(remoteConfig, configSettings)))
            s0_2.a(remoteConfig.a())
            // Runs only after settings are applied and the activation call returns, so properties
            // come from fresh values.
            updateAnalyticsUserProperties()
        } catch (e: Exception) {
            val logger = ErrorLogger.getInstance()
            logger.submit(e)
            logger.setTag("LogService")
            logger.log(null, "Something went wrong when setting up firebase, reason ${e.message}")
        }
    }
}

/*
 * Sends a record of a purchased product to the server. It carries the device's ANDROID_ID,
 * platform, country, a timestamp in seconds, device model, OS release and app version, plus an MD5
 * security code over those same fields. Any exception raised while building or sending is logged
 * under the LogService tag instead of thrown.
 */
package app.background

import android.content.Context
import android.os.Build
import android.provider.Settings
import timber.log.Timber
import network.MethodCall
import network.safeApiCall
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.repository.SubscriptionRepository

class TransactionRecordJob(
    private val productId: String,
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke() {
        try {
            val deviceId = Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID)
            val platform = "android"
            val isTest = false
            // A country saved under COUNTRY_CODE takes precedence. Without one, the default
            // locale's country is used.
            val countryCode = IxveLioApplication.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("COUNTRY_CODE", null) ?: Locale.getDefault().country
            val timestamp = System.currentTimeMillis() / 1000
            // The security code covers these values in this order, joined with |. Changing any
            // field, or the order, changes the code sent alongside them.
            val hashSource = listOf(deviceId, platform, productId, countryCode, timestamp, Build.MODEL, Build.VERSION.RELEASE, "1.0.5").joinToString("|")
            // MD5 of the joined fields, as a 32-digit hex security code
            val hashBytes = MessageDigest.getInstance("MD5").digest(hashSource.toByteArray())
            val hash = BigInteger(1, hashBytes).toString(16)
            // BigInteger drops leading zero digits, so padding restores 32 characters. For
            // example, a digest starting with byte 0x0a would otherwise print 31 digits.
            val securityCode = hash.padStart(32, '0')
            safeApiCall { repository.call.sendTransactionRecord(deviceId, platform, productId, countryCode, timestamp, Build.MODEL, Build.VERSION.RELEASE, "1.0.5", if (isTest) 1 else 0, securityCode) }
        } catch (t: Exception) {
            val logger = Timber.Forest
            logger.tag("LogService")
            logger.e(t, "Unable to submit acknowledgePurchase")
        }
    }
}

/** The transaction.php request (MethodCall.postTransaction) under the name this job sends it by. */
private fun MethodCall.sendTransactionRecord(
    deviceId: String?, os: String?, subId: String?, country: String?, currentTime: Long,
    phoneName: String?, osVersion: String?, version: String?, extend: Int, signature: String?,
) = postTransaction(deviceId, os, subId, country, currentTime, phoneName, osVersion, version, extend, signature)

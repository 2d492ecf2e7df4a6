/*
 * Fetches the device's country from an IP lookup, stores it in the private "snap_edit" preferences
 * under COUNTRY_CODE, and then connects to the install referrer service with this object as
 * listener. The callbacks pass the referrer string to app.registerToken, or an empty string when
 * it cannot be read, and then end the connection.
 */
package app.referrer

import android.content.Context
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import network.safeApiCall
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.network.model.CustomResult

internal class TokenRegistration(
    private val app: IxveLioApplication
) : InstallReferrerStateListener {

    /**
     * The country is saved only on a Success result, but the referrer connection starts whatever
     * the lookup returned.
     */
    suspend operator fun invoke() {
        val response = safeApiCall {
            app.apiService.getIpInfo()
        }
        if (response is CustomResult.Success) {
            val country = response.data.country
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit() {
                putString("COUNTRY_CODE", country)
            }
        }
        app.referrerClient.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val referrer = app.referrerClient.installReferrer.installReferrer
                app.registerToken(referrer)
            } catch (e: Exception) {
                app.registerToken("")
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED || responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            app.registerToken("")
        }
        app.referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        app.registerToken("")
        app.referrerClient.endConnection()
    }
}

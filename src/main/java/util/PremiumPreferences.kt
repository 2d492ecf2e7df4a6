/*
 * Keeps the premium flag in a preferences DataStore file named premium. store() is synchronized so
 * concurrent callers see one instance. It builds that instance on first use, and again whenever
 * NavigationHelper.appContext() returns a different object. isPremium suspends for the first
 * emitted snapshot and counts a missing key as false.
 */
package util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import helpers.NavigationHelper
import kotlinx.coroutines.flow.first

/** The premium flag (DataStore key PRO_USER), written from the store's purchases only. */
object PremiumPreferences {
    private val PRO_USER = booleanPreferencesKey("PRO_USER")
    private var context: Context? = null
    private var store: DataStore<Preferences>? = null

    @Synchronized
    private fun store(): DataStore<Preferences> {
        val appContext = NavigationHelper.appContext()
        if (context !== appContext) {
            context = appContext
            store = PreferenceDataStoreFactory.create { appContext.preferencesDataStoreFile("premium") }
        }
        return store!!
    }

    suspend fun setPremium(isPremium: Boolean) {
        // edit suspends until the new value has been written.
        store().edit { it[PRO_USER] = isPremium }
    }

    suspend fun isPremium(): Boolean = store().data.first()[PRO_USER] == true
}

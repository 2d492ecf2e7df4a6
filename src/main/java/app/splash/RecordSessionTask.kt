package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import helpers.NavigationHelper.getLong
import helpers.NavigationHelper.preferences as prefs
import helpers.NavigationHelper.putLong

class RecordSessionTask {
    suspend fun run(): Unit = withContext(Dispatchers.IO) {
        // Read then write without a lock; two runs at once could both store the same incremented
        // count.
        putLong(getLong(prefs(), "SESSION_COUNTER") + 1L, prefs(), "SESSION_COUNTER")
        putLong(System.currentTimeMillis(), prefs(), "OPENED_APP_TIME")
        // Only the first session counts as the first launch (the ads' time rule and the splash read it).
        prefs().edit().putBoolean("first_launch", getLong(prefs(), "SESSION_COUNTER") <= 1L).apply()
    }
}

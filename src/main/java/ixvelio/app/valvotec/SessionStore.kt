/*
 * Wraps the Kronos network clock. start asks it to sync in the background and returns without
 * waiting for the sync to finish.
 */
package ixvelio.app.valvotec

import com.lyft.kronos.KronosClock

/**
 * Started once by the app: syncs the network clock in the background, so the time the JWT is
 * signed with (TokenManager) is the server's time, not the device's.
 */
class SessionStore(private val clock: KronosClock) {
    fun start() {
        clock.syncInBackground()
    }
}

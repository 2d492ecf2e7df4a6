/*
 * Refuses binding by returning null from onBind. START_NOT_STICKY keeps the system from recreating
 * the service after its process is killed.
 */
package ixvelio.app.valvotec.util

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Started by the splash while the app is on its first launch; it holds no work of its own. */
class AliveMonitorService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}

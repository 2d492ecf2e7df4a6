/*
 * Creates a Handler on a given looper whose messages are asynchronous when the platform allows it.
 * It wraps such a handler for the main looper as a coroutine dispatcher.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainHandlers {

    /**
     * Built once when the object initializes. runCatching turns any reflection or dispatcher
     * failure into null.
     */
    private val mainHandler: HandlerDispatcher? =
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    const val DEFAULT_FLAG = 0

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and above, the public Handler.createAsync is called reflectively with a null
        // receiver because it is static.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncHandler = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return createAsyncHandler.invoke(null, looper) as Handler
        }

        // Hidden async constructor; falls back to a plain handler when it does not exist
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The final argument true marks the handler's messages as asynchronous.
        return constructor.newInstance(looper, null, true)
    }

}

/*
 * Idle and LoadingHidden are singletons. LoadingShown is a plain class, so every instance is a new
 * value that does not equal any other. LoadingMessage compares by messageRes.
 */
package events

/** Loading state a view model publishes; LoadingMessage 0 means no message. */
sealed class LoadingEvent {
    object Idle : LoadingEvent()
    class LoadingShown : LoadingEvent()
    object LoadingHidden : LoadingEvent()
    data class LoadingMessage(@JvmField val messageRes: Int = 0) : LoadingEvent() {
        /** The name the crop screen reads the message by. */
        val messageResId get() = messageRes
    }
}

/*
 * ShowDialogEvent is a data class, so two events are equal only when their code, event and message
 * are all equal. Both messageRes and title return code. HideDialogEvent is a singleton.
 */
package events

/** What a view model asks its screen to show: an error dialog of type [ShowDialogEvent.code] or none. */
sealed class ProcessResult {
    data class ShowDialogEvent(
        @JvmField val code: Int,
        @JvmField val event: EditorEvent,
        @JvmField val message: String? = null
    ) : ProcessResult() {
        /** The dialog type and message under the names the mask editor reads them by. */
        val messageRes get() = code
        val errorMessage get() = message
        val title get() = code
    }

    object HideDialogEvent : ProcessResult()
}

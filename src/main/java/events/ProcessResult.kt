package events

/** What a view model asks its screen to show: an error dialog of type [ShowDialogEvent.code] or none. */
sealed class ProcessResult {
    data class ShowDialogEvent(
        @JvmField val code: Int,
        @JvmField val event: EditorEvent,
        @JvmField val message: String? = null
    ) : ProcessResult()

    object HideDialogEvent : ProcessResult()
}

package ixvelio.app.valvotec.screen.layer

// Does nothing when the confirm dialog is dismissed
object DismissAction : () -> Unit {
    /**
     * The dialog stays closed and the screen stays open.
     */
    override operator fun invoke() {
    }
}

/*
 * Suspends while collecting the view model's history size and refreshes the fragment's button
 * states on each emission.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

internal class ViewCreatedEventCollector(
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.historySize.collect { _ ->
            fragment.updateButtonStates()
        }
    }
}

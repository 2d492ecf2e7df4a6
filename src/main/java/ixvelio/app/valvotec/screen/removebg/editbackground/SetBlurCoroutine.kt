/*
 * Waits 100 ms, then writes the given blur value into the view model's UI state.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SetBlurCoroutine(private val viewModel: EditBackgroundViewModel, private val blur: Float) {
    suspend operator fun invoke() {
        delay(100)
        viewModel.uiState.update { it.copy(blur = blur) }
    }
}

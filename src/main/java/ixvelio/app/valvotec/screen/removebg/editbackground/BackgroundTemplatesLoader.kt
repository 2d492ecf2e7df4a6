/*
 * Builds the background tabs for the edit-background screen in two passes. First it publishes a
 * color tab and an empty upload tab, with the first color preselected. Then it fetches templates
 * from the network and appends one photo tab per category. Both passes write the view model's
 * uiState, and pushHistory runs only after the second pass.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import kotlinx.coroutines.flow.update
import network.safeApiCallRetriable
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.BackgroundResponse
import ixvelio.app.valvotec.network.model.CustomResult

internal class BackgroundTemplatesLoader(
    private val viewModel: EditBackgroundViewModel
) {
    suspend operator fun invoke() {
        val context = viewModel.context

        val colorList = listOf(
            "#00000000", "#000000", "#FFFFFF", "#967BB6", "#9B4F96", "#DA70D6", "#FFC0CB",
            "#FFDAB9", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
            "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
        )

        val colorTabName = context.getString(R.string.common_color)
        val uploadTabName = context.getString(R.string.common_upload)

        val initialTabs = listOf(
            BackgroundType.ColorType(colorTabName, colorList),
            BackgroundType.PhotoType(uploadTabName, emptyList(), isUpload = true)
        )

        // Publishing these tabs before the request lets the screen show colors while the call
        // runs; selectedItemId pairs the color tab with the first entry of colorList.
        viewModel.uiState.update { it.copy(backgroundTypes = initialTabs, selectedItemId = initialTabs.first() to "#00000000") }

        // A failed request still leaves the initial tabs in place
        val photoTabs = safeApiCallRetriable { viewModel.call.getBackgrounds() }
            .let { it as? CustomResult.Success }?.data
            ?.let { it as? BackgroundResponse }
            ?.backgrounds?.distinctBy { it.url }
            ?.groupBy { it.category }
            .orEmpty()
            .mapTo(mutableListOf()) {
                // Duplicates by url are dropped before grouping, so an item whose url repeats in
                // another category only appears in the first one; a null category becomes an empty
                // tab name.
                BackgroundType.PhotoType(it.key.orEmpty(), it.value, false)
            }

        // The current state is read rather than initialTabs, so any tab change made during the
        // request is kept and the photo tabs go after it.
        val backgroundTypes = viewModel.uiState.value.backgroundTypes.orEmpty() + photoTabs
        viewModel.uiState.update { it.copy(backgroundTypes = backgroundTypes) }
        viewModel.pushHistory()
    }
}

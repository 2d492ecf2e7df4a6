/*
 * Mirrors each crop UI state into the fragment: it pushes the ratio list to the ratio controller,
 * shows or hides the loading overlay, and, once both cropped bitmaps exist, copies the crop result
 * into the shared view model and navigates up.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import navigation.NavigationHelper
import kotlinx.coroutines.launch

class CropStateCollector(private val fragment: CropImageFragment) {
    suspend operator fun invoke() = fragment.cropViewModel.uiState.collectLatest { state ->
        with(fragment) {
            ratioController.value.ratios = state.ratios

            // A message id of 0 means the loading indicator has no message
            state.progressLoading?.let { uiState ->
                viewLifecycleOwner.lifecycleScope.launch { ShowLoadingLambda(uiState.messageResId.takeIf { it != 0 }, fragment, null).invokeSuspend(Unit) }
            } ?: viewLifecycleOwner.lifecycleScope.launch { HideLoadingCoroutine(fragment, null).invokeSuspend(Unit) }


            val croppedBitmap = state.croppedBitmap
            val croppedMaskBitmap = state.croppedMaskBitmap
            // The result is handed over only when both bitmaps are present; a missing path is
            // stored as an empty string, and isDoneCropping marks the crop as finished for the
            // previous screen.
            if (croppedBitmap != null && croppedMaskBitmap != null) {
                // Update data
                sharedViewModel.value.updateState(croppedBitmap = croppedBitmap, croppedBitmapPath = state.croppedBitmapPath ?: "",
                    croppedMaskBitmap = croppedMaskBitmap,
                    croppedMaskBitmapPath = state.croppedMaskBitmapPath ?: "",
                    cropRect = state.cropRect,
                    isDoneCropping = true)

                // Navigate
                NavigationHelper.findNavController(fragment).navigateUp()
            }

        }



    }
}

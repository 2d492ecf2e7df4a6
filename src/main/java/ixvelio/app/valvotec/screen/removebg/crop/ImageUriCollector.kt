/*
 * Loads each image URI emitted by the crop view model into the crop view asynchronously.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

class ImageUriCollector(
    private val fragment: CropImageFragment
) {
    suspend operator fun invoke() = fragment.cropViewModel.imageUri.collectLatest { uri ->
        fragment.binding!!.cropImageView.setImageUriAsync(uri)
    }
}

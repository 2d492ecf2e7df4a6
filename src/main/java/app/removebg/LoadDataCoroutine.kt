/*
 * Runs background removal for the view model's imageUri. It shows a loading message, puts the
 * source bitmap into state3, and uploads the image file to the removal service. On success it
 * loads the returned image, saves it to a temp file and stores both as the mask. When there is no
 * output image, or the call fails, it clears loading and sends Dismissed.
 */
@file:JvmName("LoadDataCoroutine")

package app.removebg

import androidx.appcompat.widget.o
import events.LoadingEvent
import app.util.CommonUtils
import java.io.File
import kotlinx.coroutines.flow.update
import network.safeApiCallRetriable
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.network.model.CustomResult
import ixvelio.app.valvotec.network.model.RemoveBackgroundResponse

suspend fun RemoveBackgroundSharedViewModel.loadData() {
    state3.update {
        it.copy(
            loadingMessage = LoadingEvent.LoadingMessage(R.string.popup_loading_processing_remove_background)
        )
    }
    // The local imageUri shadows the property and keeps only the Uri's path, which serves as the
    // file to upload and as both stored paths.
    val imageUri = imageUri?.path ?: ""

    val bitmap = bitmapHandler.fetchBitmap(imageUri)
    // The source image is written to state before the upload, so it stays set even if the request
    // later fails.
    state3.update {
        it.copy(
            imagePath = imageUri,
            bitmap = bitmap,
            bitmapPath = imageUri,
        )
    }

    // Call Background Removal API
    val multiPartFile = CommonUtils.createImagePart(File(imageUri))
    val result = safeApiCallRetriable {
        methodCall.requestRemoveBackground(
            multiPartFile
        )
    }

    when (result) {
        is CustomResult.Success -> {
            // A success without an output image ends like an error: the loading message is
            // cleared and Dismissed is sent.
            val imageUrl =
                (result.data as RemoveBackgroundResponse).outputImage ?: run {
                    state3.update { it.copy(loadingMessage = null) }
                    sendPlanEvent(1400, RemoveBackgroundSharedViewModel.UiEvent.Dismissed)
                    return
                }

            val resultBitmap = o.i(context, imageUrl)
            val resultPath = removeBackgroundRepository.saveBitmapToTempFile(resultBitmap)

            // One bitmap and one path fill the mask fields and resultPath, and clearing
            // loadingMessage in the same copy ends the loading display.
            state3.update {
                it.copy(
                    resultPath = resultPath,
                    maskBitmap = resultBitmap,
                    maskBitmapPath = resultPath,
                    loadingMessage = null
                )
            }
        }

        is CustomResult.Error -> {
            // Handle Error
            state3.update {
                it.copy(
                    loadingMessage = null
                )
            }
            sendPlanEvent(1400, RemoveBackgroundSharedViewModel.UiEvent.Dismissed)
        }
    }
}

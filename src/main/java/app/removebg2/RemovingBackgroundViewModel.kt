/*
 * Runs background removal for one image and publishes its progress and result as flows.
 * removeBackground copies the picked image to a temp JPEG, shows it as an unfinished preview and
 * uploads it. On success, buildResult composes the cut-out, mask and boxed images and saves them
 * as PNG files, whose URIs form the RemovingImageData in resultFlow. Failures are sent as plan
 * events, and the preview is reset to null when a run ends.
 */
package app.removebg2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.appcompat.widget.o
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.background.BitmapDrawer
import app.background.BitmapFiles
import app.base.coroutines.BaseViewModel
import events.EditorEvent
import app.graphics.toRect
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.MethodCall
import okhttp3.MultipartBody
import network.safeApiCallRetriable
import ixvelio.app.valvotec.network.model.CustomResult
import ixvelio.app.valvotec.network.model.RmbgResponse
import ixvelio.app.valvotec.repository.SubscriptionRepository

class BackgroundRemover internal constructor(
    context: Context,
    call: MethodCall,
    bitmapHandler: BitmapFiles,
    private val layerRepository: BitmapDrawer,
    override val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    /**
     * The current removal run, which the next removeBackground call cancels before starting its
     * own.
     */
    var job: Job? = null

    sealed class RemoveFailure : EditorEvent {
        data object Unknown : RemoveFailure()
    }

    private val resultState = MutableStateFlow<RemovingImageData?>(null)
    val resultFlow: StateFlow<RemovingImageData?> = resultState.asStateFlow()

    /**
     * Pairs the shown bitmap with whether its background is already removed; PreviewUpdater
     * renders it and ignores null.
     */
    val previewState = MutableStateFlow<Pair<Bitmap, Boolean>?>(null)

    fun removeBackground(uri: Uri) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            val tempFile = bitmapHandler.newTempFile()
            bitmapHandler.saveScaledJpeg(uri, Int.MAX_VALUE, tempFile)
            // The preview bitmap and the uploaded part are both read from this temp file, so they
            // show the same image.
            val bitmap = bitmapHandler.decodeBitmap(tempFile.absolutePath)
            previewState.update { bitmap to false }

            val multi = CommonUtils.createImagePart(tempFile)
            val result = safeApiCallRetriable {
                call.removeBackground(multi)
            }
            when (result) {
                is CustomResult.Success -> {
                    val data = result.data

                    // A success without an output image is reported like an error.
                    if (data.outputImage == null) {
                        sendPlanEvent(1400, RemoveFailure.Unknown)
                    }
                    data.outputImage?.let {
                        // Mask bitmap built from the response's output image
                        val masked = o.i(context, it)
                        // resultState takes whatever buildResult returns, so a failed build or
                        // save step leaves it null.
                        resultState.update {
                            val uriTemp = tempFile.toUri()
                            buildResult(uriTemp, bitmap, masked, data)
                        }

                        // Keeps the done preview set inside buildResult visible for one second
                        // before it is cleared below.
                        if (resultState.value != null) {
                            delay(1000L)
                        }
                    }
                }

                is CustomResult.Error -> {
                    // Waits one second, then sends the error with the call's own code as the event
                    // code.
                    delay(1000L)
                    sendPlanEvent(result.code, RemoveFailure.Unknown)
                }

                else -> {}
            }

            // Reached after the Success and Error branches, including a success with no output
            // image; a cancellation during a delay skips it.
            previewState.update { null }
        }
    }

    /**
     * Builds the cut-out with no box and the boxed image with the response box from the same
     * bitmap and mask, saving each as a temp PNG; a null from any build or save returns null at
     * once.
     */
    private suspend fun buildResult(
        original: Uri,
        bitmap: Bitmap,
        masked: Bitmap,
        data: RmbgResponse,
    ): RemovingImageData? {
        val withoutBackground = layerRepository.buildImageData(bitmap, masked, null) ?: return null
        // The done preview is published before any save, so it appears even if a later step
        // returns null.
        previewState.update { withoutBackground to true }
        val withoutBackgroundUri = bitmapHandler.saveTempBitmapPlain(
            withoutBackground,
            Bitmap.CompressFormat.PNG,
        )?.toUri() ?: return null

        val maskedUri = masked.run {
            bitmapHandler.saveTempBitmapPlain(
                this,
                Bitmap.CompressFormat.PNG,
            )?.toUri() ?: return null
        }

        val withAddedBackground = layerRepository.buildImageData(bitmap, masked, data.box) ?: return null
        val withAddedBackgroundUri = bitmapHandler.saveTempBitmapPlain(
            withAddedBackground,
            Bitmap.CompressFormat.PNG,
        )?.toUri() ?: return null
        // originBox spans the whole bitmap, e.g. Rect(0, 0, 800, 600) for an 800x600 bitmap, while
        // objectBox comes from the response box.
        return RemovingImageData(
            /* originUri = */ original,
            /* maskUri = */ maskedUri,
            /* rmbgUri = */ withoutBackgroundUri,
            /* objectUri = */ withAddedBackgroundUri,
            /* model = */ data.obj,
            /* originBox = */ Rect(0, 0, bitmap.width, bitmap.height),
            /* objectBox = */ data.box.toRect(),
        )
    }
}

/** The cut-out request (api/rmbg/v1, parsed as RmbgResponse) under the name this view model calls. */
private fun MethodCall.removeBackground(image: MultipartBody.Part) = requestRmbg(image)

/*
 * Immutable snapshot of the background editor's state, replaced through copy with new values, as
 * TabSelectedListener does for selectedTabIndex. Every field has a default, so
 * EditBackgroundUiModel() is the start state with opacity 100 and blur 0. @JvmField exposes the
 * values as plain Java fields.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import android.graphics.Bitmap
import events.LoadingEvent
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.data.SaveImageResult

data class EditBackgroundUiModel(
    @JvmField val editBitmap: Bitmap? = null,
    @JvmField val backgroundTypes: List<BackgroundType>? = null,
    @JvmField val selectedTabIndex: Int = 0,
    @JvmField val selectedItemId: Pair<BackgroundType?, String?>? = null,
    @JvmField val opacity: Float = 100f,
    @JvmField val blur: Float = 0f,
    @JvmField val progressLoading: LoadingEvent.LoadingMessage? = null,
    @JvmField val saveImageResult: SaveImageResult? = null,
    @JvmField val shouldShowSaveImagePopup: Boolean = false,
    @JvmField val objectInfo: SnapTransformInfo? = null,
    @JvmField val backgroundInfo: SnapTransformInfo? = null
)

/*
 * Turns the current background type into a list of item models. For colors, it adds a color-picker
 * entry, then a spacer and a swatch for each color. For photos, it adds an optional photo-picker
 * entry, then a spacer and a thumbnail for each background. Each of the three observable
 * properties calls requestModelBuild on every assignment, so buildModels reruns with the latest
 * type, selection and callbacks. Taps go to the Callbacks instance; while it is null, clicks do
 * nothing.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import android.view.View
import kotlin.properties.Delegates

class BackgroundSelectionController : com.airbnb.epoxy.q() {

    interface Callbacks {
        fun onColorPickerClicked()
        fun onColorSelected(type: BackgroundType.Color, id: String)
        fun onImagePickerClicked()
        fun onPhotoSelected(type: BackgroundType.Photo, id: String)
    }

    var backgroundType: BackgroundType? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    /**
     * Matched against a color string or a photo url to mark one item as selected; setting a new
     * value rebuilds the list so the highlight moves.
     */
    var selectedItemId: String? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: Callbacks? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        when (val type = backgroundType) {
            is BackgroundType.Color -> buildColorModels(type)
            is BackgroundType.Photo -> buildPhotoModels(type)
            else -> {
            }
        }
    }

    private fun buildColorModels(type: BackgroundType.Color) {
        // With no colors, the picker entry is skipped too, so the list stays empty.
        if (type.colors.isEmpty()) return
        add(
            AddColorItemViewModel()
                .withColorPickerItemId()
                .clickListener(View.OnClickListener { callbacks?.onColorPickerClicked() })
        )
        // Spacer ids carry the space_ prefix so they differ from the swatch id, which is the color
        // string itself.
        type.colors.forEach { color ->
            add(
                Space8dpModel()
                    .id("space_$color")
            )
            add(
                ColorItemModel()
                    .id(color)
                    .setColorType(type)
                    .setItemSelected(color == selectedItemId)
                    .setColor(color)
                    .clickListener { model, _, _, _ ->
                        callbacks?.onColorSelected(model.colorType(), color)
                    }
            )
        }
    }

    private fun buildPhotoModels(type: BackgroundType.Photo) {
        if (type.localPhoto) {
            // The picker appears only for local photos, and the large variant is used while there
            // are no backgrounds yet; an empty upload list therefore shows just one large picker.
            if (type.backgrounds.isEmpty()) {
                add(
                    AddPhotoItemViewLargeModel()
                        .withPhotoPickerId()
                        .clickListener(View.OnClickListener { callbacks?.onImagePickerClicked() })
                )
            } else {
                add(
                    AddPhotoItemViewModel()
                        .withPhotoPickerId()
                        .clickListener(View.OnClickListener { callbacks?.onImagePickerClicked() })
                )
            }
        }
        type.backgrounds.forEach { photoModel ->
            add(
                Space8dpModel()
                    .id("space_${photoModel.url}")
            )
            // The url is both the model id and the selection key; a null url still sets an empty
            // photo url, and a click then reports that empty string through model.photoUrl().
            add(
                PhotoItemViewModel()
                    .id(photoModel.url)
                    .setItemSelected(
                        selectedItemId == photoModel.url
                    )
                    .setPhotoUrl(photoModel.url.orEmpty())
                    .setThumbnailUrl(photoModel.thumbnailUrl.orEmpty())
                    .setPhotoType(type)
                    .clickListener { model, _, _, _ ->
                        callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
                    }
            )
        }
    }

    /**
     * Index 0 gives (0+1)*2 = 2 and index 3 gives 8; a -1 from indexOf or indexOfFirst means the
     * item was not found.
     */
    private fun getSelectedPosition(type: BackgroundType, itemId: String): Int? {
        val index: Int = when (type) {
            is BackgroundType.Color -> type.colors.indexOf(itemId)
            is BackgroundType.Photo -> type.backgrounds.indexOfFirst {
                it.url == itemId
            }
        }
        if (index == -1) {
            return null
        } else {
            // Items come after the picker model, each one preceded by its spacer model
            return (index + 1) * 2
        }
    }
}

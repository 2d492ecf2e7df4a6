package ixvelio.app.valvotec.screen.removebg.editbackground

import android.view.View
import kotlin.properties.Delegates

class BackgroundSelectionController : com.airbnb.epoxy.EpoxyController() {

    companion object {
        @JvmStatic
        fun onColorPickerClick(controller: BackgroundSelectionController, view: View) {
            controller.callbacks?.onColorPickerClicked()
        }

        @JvmStatic
        fun onPhotoPickerClick(controller: BackgroundSelectionController, view: View) {
            controller.callbacks?.onImagePickerClicked()
        }

        @JvmStatic
        fun onPhotoAddClick(controller: BackgroundSelectionController, view: View) {
            controller.callbacks?.onImagePickerClicked()
        }
    }

    interface Callbacks {
        fun onColorPickerClicked()
        fun onColorSelected(type: BackgroundType.ColorType, id: String)
        fun onImagePickerClicked()
        fun onPhotoSelected(type: BackgroundType.PhotoType, id: String)
    }

    /**
     * Every setter rebuilds the list, so assigning all three properties in a row can request
     * several builds.
     */
    var backgroundType: BackgroundType? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    var selectedItemId: String? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: Callbacks? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        when (val type = backgroundType) {
            is BackgroundType.ColorType -> buildColorModels(type)
            is BackgroundType.PhotoType -> buildPhotoModels(type)
            else -> {
            }
        }
    }

    private fun buildColorModels(type: BackgroundType.ColorType) {
        // With no colors, not even the picker item is shown, so the list stays empty.
        if (type.colors.isEmpty()) return
        add(
            AddColorItemViewModel()
                .withColorPickerItemId()
                .clickListener(View.OnClickListener { callbacks?.onColorPickerClicked() })
        )
        // Spacer ids are prefixed with "space_" so they never collide with the color item ids in
        // the same list.
        type.colors.forEach { color ->
            add(
                Space8dpModel()
                    .id("space_$color")
            )
            // The color string itself is the model id, so duplicate colors in the list would give
            // duplicate ids.
            add(
                ColorItemModel()
                    .id(color)
                    .colorType(type)
                    .itemSelected(color == selectedItemId)
                    .color(color)
                    .clickListener { model, _, _, _ ->
                        callbacks?.onColorSelected(model.colorType, color)
                    }
            )
        }
    }

    private fun buildPhotoModels(type: BackgroundType.PhotoType) {
        if (type.isLocalPhoto) {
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
        // Photos are listed whether or not the picker is shown, so position math assumes a picker
        // only for local photos.
        type.backgrounds.forEach { photoModel ->
            add(
                Space8dpModel()
                    .id("space_${photoModel.url}")
            )
            add(
                PhotoItemViewModel()
                    .id(photoModel.url)
                    .setItemSelected(
                        selectedItemId == photoModel.url
                    )
                    .setPhotoUrl(photoModel.url.orEmpty())
                    .setThumbnailUrl(photoModel.thumbnailUrl.orEmpty())
                    .setPhotoType(type)
                    .setClickListener { model, _, _, _ ->
                        callbacks?.onPhotoSelected(model.photoType, model.photoUrl)
                    }
            )
        }
    }

    /**
     * Returns null when the item is not in the current list, including a null-url photo compared
     * against a string.
     */
    private fun getSelectedPosition(type: BackgroundType, itemId: String): Int? {
        val index: Int = when (type) {
            is BackgroundType.ColorType -> type.colors.indexOf(itemId)
            is BackgroundType.PhotoType -> type.backgrounds.indexOfFirst {
                it.url == itemId
            }
            else -> -1
        }
        // An index of 0 maps to position 2: picker at 0, spacer at 1, item at 2.
        if (index == -1) {
            return null
        } else {
            // Items come after the picker model, each one preceded by its spacer model
            return (index + 1) * 2
        }
    }
}

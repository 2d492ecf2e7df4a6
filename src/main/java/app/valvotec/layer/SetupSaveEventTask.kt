package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity

class SetupSaveEventTask(private val activity: LayerActivity) {
    suspend fun run() {
        // The list's first item is the top layer, so the layers are drawn from the last one up.
        val layers = activity.layerController.items.reversed()
        val viewModel = activity.viewModel
        // The preview's width-to-height ratio fixes the exported height; a zero preview height
        // makes this infinite.
        val previewRatio = activity.binding.preview.let { it.width.toFloat() / it.height }
        val backgroundTransform = activity.binding.preview.backgroundTransformInfo
        // Fails if no background item has been set.
        val background = activity.layerController.backgroundItem!!
        val preview = activity.binding.preview
        val layerIds = layers.map { it.viewId }
        // Transforms are collected in the same order as layers, which renderAndSave relies on when
        // pairing them by index.
        val transforms = layerIds.map { preview.getTransformInfo(it) }
        viewModel.renderAndSave(
            previewRatio,
            backgroundTransform,
            background,
            transforms,
            layers
        )
    }
}

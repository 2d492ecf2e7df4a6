/*
 * Typed wrapper for the image menu: it builds one option handler from the activity at construction
 * and forwards each chosen option and its layer to it unchanged.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity
import option.LayerOption

/*
 * The typed callbacks the layer editor wires into its menus. Their bodies are the editor's Java
 * lambdas, which implement the raw function interfaces.
 */

/** The image menu's options (duplicate, delete, rotate 90, flip): [LayerMenuOptionHandler]. */
class ImageMenuHandler(activity: LayerActivity) : (LayerOption, ImageLayerItem) -> Unit {
    private val handler = LayerMenuOptionHandler(activity)

    override fun invoke(option: LayerOption, layer: ImageLayerItem) {
        handler.invoke(option, layer)
    }
}

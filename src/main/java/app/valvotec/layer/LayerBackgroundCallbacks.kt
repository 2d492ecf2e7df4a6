/*
 * Typed Kotlin wrappers around two background-menu handlers: each builds its handler once from the
 * activity and forwards every call to it unchanged, so all behaviour lives in those handlers.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity
import option.LayerOption

/*
 * The typed callbacks of the background menu. Their bodies are the editor's Java lambdas, which
 * implement the raw function interfaces.
 */

/** The background menu's options (delete, flip, rotate): [LayerOptionHandler]. */
class BackgroundMenuHandler(activity: LayerActivity) : (LayerOption, BackgroundLayerItem) -> Unit {
    /**
     * Built at construction and reused for every option chosen.
     */
    private val handler = LayerOptionHandler(activity)

    override fun invoke(option: LayerOption, layer: BackgroundLayerItem) {
        handler.invoke(option, layer)
    }
}

/** A background picked in the background menu becomes the new background: [DeleteLayerHandler]. */
class BackgroundItemAction(activity: LayerActivity) : (BackgroundLayerItem) -> Unit {
    /**
     * A picked background goes to DeleteLayerHandler as it is, so changing what picking does means
     * changing that handler.
     */
    private val handler = DeleteLayerHandler(activity)

    override fun invoke(item: BackgroundLayerItem) {
        handler.invoke(item)
    }
}

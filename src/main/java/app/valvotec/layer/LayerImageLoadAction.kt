/*
 * Suspending block that runs the undo-recording task for one added layer; the scope argument is
 * not used, and the task runs in the caller's coroutine.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Started for each layer put into the preview: once the preview has its transform, the addition
 * is recorded for undo ([PushAddImageLayerTask]).
 */
class LayerImageLoadAction(
    private val activity: LayerActivity,
    private val layer: ImageLayerItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushAddImageLayerTask(activity, layer).run()
    }
}

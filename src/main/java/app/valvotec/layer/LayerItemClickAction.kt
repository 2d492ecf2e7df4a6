/*
 * Handles a tap on a layer row: tapping the already selected row opens the main menu, and tapping
 * any other row selects it.
 */
package app.valvotec.layer

import android.view.View
import ixvelio.app.valvotec.screen.layer.LayerActivity

class LayerItemClickAction(
    private val activity: LayerActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (view.isSelected) {
            activity.showMainMenu()
        } else {
            activity.selectLayer(view.tag as LayerItem, 0L)
        }
    }
}

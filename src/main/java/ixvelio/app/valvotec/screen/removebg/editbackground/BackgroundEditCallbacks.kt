/*
 * Turns the loading flag into the block view's visibility. GONE rather than INVISIBLE also removes
 * the view from layout while idle.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import android.view.View

/**
 * Told true while a photo backdrop loads and false when it is shown or failed; blocks the editor
 * meanwhile.
 */
class BackgroundEditCallbacks(private val fragment: EditBackgroundFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.blockView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

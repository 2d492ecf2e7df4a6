/*
 * DialogFragment that inflates the colour picker layout, gives Done and Close shared click
 * listener classes built with this fragment and code 1, and drops its binding when the view goes
 * away.
 */
package colorpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.clicklisteners.ActionClickListener2
import app.clicklisteners.SettingsClickListener
import databinding.ColorPickerBinding

/**
 * Colour picker dialog: Done posts the typed hex as fragment result "color_picker" (bundle_color).
 */
class ColorPickerFragment : DialogFragment() {
    @JvmField
    var binding: ColorPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ColorPickerBinding.inflate(inflater, container, false)
        // Stored before the listeners are attached, so the binding is set by the time any click
        // can arrive.
        binding = b
        b.doneButton.setOnClickListener(SettingsClickListener(this, 1))
        b.closeButton.setOnClickListener(ActionClickListener2(this, 1))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view tree is not held while the fragment object
        // lives on; code reading binding after this sees null.
        binding = null
    }

    companion object {
        const val DEFAULT_ID = 0
        const val CLASS_INIT = 0
    }
}

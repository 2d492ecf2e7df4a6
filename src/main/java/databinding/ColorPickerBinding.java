/*
 * Binds the colour picker layout's text field and its Done and Close buttons; inflate passes
 * attachToParent straight to the inflater, and bind looks up the three children of the view it
 * gets back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ixvelio.app.valvotec.R;

public final class ColorPickerBinding {
    public final View root;
    public final EditText colorText;
    public final Button doneButton;
    public final Button closeButton;

    private ColorPickerBinding(View root, EditText colorText, Button doneButton, Button closeButton) {
        this.root = root;
        this.colorText = colorText;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns the parent itself, so root becomes the
        // parent and the lookups search all of it.
        return bind(inflater.inflate(R.layout.color_picker, parent, attachToParent));
    }

    public static ColorPickerBinding bind(View root) {
        return new ColorPickerBinding(root, root.findViewById(R.id.colorText), root.findViewById(R.id.doneButton),
                root.findViewById(R.id.closeButton));
    }

    public View getRoot() {
        return root;
    }
}

/*
 * A labeled action that a caller can apply to a given Dialog.
 */
package app.clicklisteners;

import android.app.Dialog;

public interface DialogAction {
    String getLabel();

    void apply(Dialog dialog);
}

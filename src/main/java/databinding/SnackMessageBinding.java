/*
 * Groups the views of a snackbar-style message: an icon, the message text and a primary action
 * button, together with a card.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * root is the FrameLayout returned by getRoot, while tsbRoot holds the separate CardView. The
 * constructor stores views the caller has already found and performs no lookup.
 */
public final class SnackMessageBinding {
    public final FrameLayout root;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    public final CardView tsbRoot;

    public SnackMessageBinding(FrameLayout root, AppCompatImageView tsbIcon, TextView tsbMessage,
            AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.root = root;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    public FrameLayout getRoot() {
        return root;
    }
}

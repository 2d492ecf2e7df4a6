/*
 * An AppCompatImageView for one layer, built only from code with no attribute set and default
 * style 0.
 */
package zaldetia;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("ViewConstructor")
public final class LayerImageView extends AppCompatImageView {

    public LayerImageView(final Context context) {
        super(context, null, 0);
    }

}

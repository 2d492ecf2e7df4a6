/*
 * Makes a flat, rounded card that inflates the large add-photo layout into itself, uses the
 * theme's selectable-item background as its foreground and takes the ink50 card color. It only
 * stores a click listener; AddPhotoItemViewLargeModel passes that stored listener to
 * setOnClickListener when it binds the card.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import ixvelio.app.valvotec.R;

public final class AddPhotoItemViewLarge extends CardView {

    /**
     * This field only holds the listener. Nothing in this class passes it to setOnClickListener.
     */
    public View.OnClickListener clickListener;

    public AddPhotoItemViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view_large, this);
        setCardElevation(0f);
        setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.resourceId names the resource that is
        // read on the next line.
        context.getTheme().resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        );
        setForeground(e0.a_2.c_2.b(context, typedValue.resourceId));

        setCardBackgroundColor(e0.a_2.d_2.a(context, R.color.ink50));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

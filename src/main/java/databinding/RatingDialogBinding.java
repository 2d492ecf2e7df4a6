/*
 * Binds the rating dialog: close, exit and rate controls, five star images and a Lottie star
 * animation under a ConstraintLayout root. inflate builds the layout with the parent's layout
 * params, attaches it only when asked, and delegates to bind. bind resolves every view in a fixed
 * order and throws on the first one missing, so a binding returned by bind never holds a null
 * field. The public constructor also accepts views directly, and then no such check is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.dialog_rating (hand-written: no view binding generator here). */
public final class RatingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnRate;
    /**
     * The five stars are separate fields, numbered 1 to 5 to match their ids btnStar1 to btnStar5.
     */
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    /**
     * bind requires the Lottie view like every other child; starting or stopping its animation is
     * not done here.
     */
    public final LottieAnimationView lottieStar;

    public RatingDialogBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnRate, ImageView btnStar1, ImageView btnStar2, ImageView btnStar3, ImageView btnStar4, ImageView btnStar5, LottieAnimationView lottieStar) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is read for layout params even when attachToParent is false, and is dereferenced when
     * it is true, so it must be non-null in that case. The returned binding's root is the inflated
     * layout, never the parent.
     */
    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, so when several ids are absent the exception names the
     * first. For example, if btnRate and btnStar3 were both gone, the message would cite btnRate.
     * The final cast throws ClassCastException when the root is not a ConstraintLayout.
     */
    public static RatingDialogBinding bind(View root) {
        ImageButton btnClose = ViewBindings.findChildViewById(root, R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnClose));
        }
        LinearLayout btnExit = ViewBindings.findChildViewById(root, R.id.btnExit);
        if (btnExit == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnExit));
        }
        LinearLayout btnRate = ViewBindings.findChildViewById(root, R.id.btnRate);
        if (btnRate == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnRate));
        }
        ImageView btnStar1 = ViewBindings.findChildViewById(root, R.id.btnStar1);
        if (btnStar1 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStar1));
        }
        ImageView btnStar2 = ViewBindings.findChildViewById(root, R.id.btnStar2);
        if (btnStar2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStar2));
        }
        ImageView btnStar3 = ViewBindings.findChildViewById(root, R.id.btnStar3);
        if (btnStar3 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStar3));
        }
        ImageView btnStar4 = ViewBindings.findChildViewById(root, R.id.btnStar4);
        if (btnStar4 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStar4));
        }
        ImageView btnStar5 = ViewBindings.findChildViewById(root, R.id.btnStar5);
        if (btnStar5 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStar5));
        }
        LottieAnimationView lottieStar = ViewBindings.findChildViewById(root, R.id.lottieStar);
        if (lottieStar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.lottieStar));
        }
        return new RatingDialogBinding((ConstraintLayout) root, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar);
    }
}

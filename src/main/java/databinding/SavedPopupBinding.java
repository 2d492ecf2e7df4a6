/*
 * Binds the save-finished popup. It holds an ad slot, a banner, close and home buttons, the result
 * image with its output-size text, share and new-image actions, an upgrade row, a status-bar
 * spacer and a divider. inflate creates the layout with parent's layout params, attaches it when
 * asked and calls bind. bind requires each listed child to exist, throwing with the missing
 * resource name otherwise, and then fills the constructor, which only stores what it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.dialog_save_finish (hand-written: no view binding generator here). */
public final class SavedPopupBinding implements ViewBinding {
    /**
     * rootView and rootLayout receive the same LinearLayout from bind, so either refers to the
     * root; getRoot returns rootView.
     */
    public final LinearLayout rootView;
    public final FrameLayout adView;
    public final ImageView banner;
    public final ImageView btnClose;
    public final ImageView btnHome;
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView imgResult;
    /**
     * statusBar is typed as a plain View, so bind accepts any view class for status_bar and checks
     * only that it is present.
     */
    public final View statusBar;
    public final TextView tvOutputSize;
    public final TextView tvShare;
    public final LinearLayout unlockPro;
    public final LinearLayout vNew;
    public final View viewDivider;

    public SavedPopupBinding(LinearLayout rootView, FrameLayout adView, ImageView banner, ImageView btnClose, ImageView btnHome, LinearLayout rootLayout, ConstraintLayout contentLayout, ShapeableImageView imgResult, View statusBar, TextView tvOutputSize, TextView tvShare, LinearLayout unlockPro, LinearLayout vNew, View viewDivider) {
        this.rootView = rootView;
        this.adView = adView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imgResult = imgResult;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.unlockPro = unlockPro;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent is dereferenced and must be non-null. When it is false,
     * the view is returned detached, though parent may still shape its layout params.
     */
    public static SavedPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched for among root's descendants with ViewBindings.findChildViewById, in
     * the order written. The first absent id ends bind with a NullPointerException naming that id,
     * so later ids are not checked. Ids must match the layout exactly.
     */
    public static SavedPopupBinding bind(View root) {
        FrameLayout adView = ViewBindings.findChildViewById(root, R.id.adView);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adView));
        }
        ImageView banner = ViewBindings.findChildViewById(root, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.banner));
        }
        ImageView btnClose = ViewBindings.findChildViewById(root, R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnClose));
        }
        ImageView btnHome = ViewBindings.findChildViewById(root, R.id.btnHome);
        if (btnHome == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnHome));
        }
        // The field contentLayout is looked up by the snake-case id content_layout, like statusBar
        // with status_bar and unlockPro with unlock_pro. Renaming an id means changing both the
        // lookup and its message.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.content_layout));
        }
        ShapeableImageView imgResult = ViewBindings.findChildViewById(root, R.id.imgResult);
        if (imgResult == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgResult));
        }
        View statusBar = ViewBindings.findChildViewById(root, R.id.status_bar);
        if (statusBar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.status_bar));
        }
        TextView tvOutputSize = ViewBindings.findChildViewById(root, R.id.tvOutputSize);
        if (tvOutputSize == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvOutputSize));
        }
        TextView tvShare = ViewBindings.findChildViewById(root, R.id.tvShare);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvShare));
        }
        LinearLayout unlockPro = ViewBindings.findChildViewById(root, R.id.unlock_pro);
        if (unlockPro == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.unlock_pro));
        }
        LinearLayout vNew = ViewBindings.findChildViewById(root, R.id.vNew);
        if (vNew == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vNew));
        }
        View viewDivider = ViewBindings.findChildViewById(root, R.id.viewDivider);
        if (viewDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewDivider));
        }
        // The root is cast twice to LinearLayout, once for rootView and once for rootLayout. A
        // root of another class throws ClassCastException, and only after all child checks have
        // passed.
        return new SavedPopupBinding((LinearLayout) root, adView, banner, btnClose, btnHome, (LinearLayout) root, contentLayout, imgResult, statusBar, tvOutputSize, tvShare, unlockPro, vNew, viewDivider);
    }
}

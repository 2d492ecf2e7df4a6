/*
 * Forwards drawable-load outcomes from a g3.a_2 source into an EditBackgroundView and three
 * callbacks. On f the view is fitted to the drawable, shows it in its transparentBackground image,
 * is handed with the transform info to z_2.g, and readyCallback then gets false. g passes false to
 * errorCallback, and h passes true to loadingCallback.
 */
package qj;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.navigation.z_2;

import functions.Function1;

import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;
import ixvelio.app.valvotec.screen.removebg.customview.EditBackgroundView;
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundEditCallbacks;

public final class BackgroundLoadListener implements g3.a_2 {

    public final Function1 loadingCallback;

    public final Function1 errorCallback;
    public final EditBackgroundView view;
    public final SnapTransformInfo transformInfo;
    public final Function1 readyCallback;

    /**
     * Each BackgroundEditCallbacks argument is stored as a Function1, so that type must implement
     * Function1.
     */
    public BackgroundLoadListener(BackgroundEditCallbacks loadingCallback, BackgroundEditCallbacks errorCallback, EditBackgroundView view, SnapTransformInfo transformInfo, BackgroundEditCallbacks readyCallback) {
        this.loadingCallback = loadingCallback;
        this.errorCallback = errorCallback;
        this.view = view;
        this.transformInfo = transformInfo;
        this.readyCallback = readyCallback;
    }

    // Mỗi khi lang babg thành công thì hàm này đc thực thi
    @Override
    public void f(Drawable drawable) {
        // Fitting comes first, so the image set next and the z_2.g call both work on the resized
        // view.
        view.fitBackgroundToDrawable(drawable);
        view.binding.transparentBackground.setImageDrawable(drawable);
        ImageView transparentBackground = view.binding.transparentBackground;
        z_2.g(transparentBackground, transformInfo);
        // Reported only after the image and transform are in place.
        readyCallback.invoke(false);
    }

    @Override
    public void g(Drawable e) {
        errorCallback.invoke(false);
    }

    @Override
    public void h(Drawable placeholder) {
        loadingCallback.invoke(true);
    }
}

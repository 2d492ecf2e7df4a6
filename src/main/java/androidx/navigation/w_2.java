/*
 * Finds the NavController for a view. It checks the view's nav-controller tag, then each
 * ancestor's tag in turn, and returns the first controller found. If none is found, it throws
 * IllegalStateException.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

import ixvelio.app.valvotec.R;

public final class w_2 {
    public static NavController findNavController(View view) {
        Object lookUp;
        NavController navController;
        View view2 = view;
        while (true) {
            navController = null;
            if (view2 == null) {
                break;
            }
            Object tag = view2.getTag(R.id.nav_controller_view_tag);
            // The tag may hold the controller directly or through a WeakReference. A cleared
            // reference counts as no controller, so the search goes on to the parent.
            if (tag instanceof WeakReference) {
                lookUp = (NavController)((WeakReference)tag).get(); 
            } else {
                if (tag instanceof NavController) lookUp = (NavController)tag;
                else lookUp = null;
            }
            if (lookUp != null) {
                navController = (NavController) lookUp;
                break;
            }
            ViewParent parent = view2.getParent();
            if (parent instanceof View) {
                view2 = (View)parent;
                continue;
            }
            // A parent that is not a View, or no parent at all, ends the walk with no controller.
            view2 = null;
        }

        if (navController != null) {
            return navController;
        }
        // The message names the view the search started from, not the last ancestor checked.
        throw new IllegalStateException(new StringBuilder("View ").append(view).append(" does not have a NavController set").toString());
    }
}

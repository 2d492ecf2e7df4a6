package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.databinding:viewbinding's ViewBinding (not on the class path here). */
public interface ViewBinding {
    View getRoot();
}

/*
 * Base class for navigators that create destinations of type D, navigate to one with a Bundle of
 * arguments and NavOptions, pop their own back stack, and optionally save and restore their state.
 */
package androidx.navigation;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends NavDestination> {
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface a_2 {
        String value();
    }
    
    public abstract D createDestination();

    public abstract NavDestination navigate(NavDestination navDestination, Bundle bundle, NavOptions navOptions);

    public abstract boolean popBackStack();
    
    public void onRestoreState(Bundle savedState) {}

    public Bundle onSaveState() {
        // By default there is no state to save, which matches the empty default of onRestoreState.
        return null;
    }
}

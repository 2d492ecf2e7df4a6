/*
 * Groups unrelated helpers: a fixed mapping from level index to timeout, a builder helper, and two
 * callbacks. One callback hands component creation to a registrar, and the other casts and
 * discards a received throwable.
 */
package app.callbacks;

import com.google.firebase.perf.FirebasePerfRegistrar;

import components.ComponentCreator;
import components.ComponentLookup;
import reactive.ValueConsumer;

public final class ConfigHelper
        implements ValueConsumer,
                ComponentCreator {

    /**
     * Maps 1 to 2000, 2 to 3500 and 3 to 5000 ms; any other index reaches throw null, which raises
     * NullPointerException.
     */
    public static long getTimeoutMillis(int levelIndex) {
        if (levelIndex == 1) {
            return 2000;
        }
        if (levelIndex == 2) {
            return 3500;
        }
        if (levelIndex != 3) {
            throw null;
        }
        return 5000;
    }

    public static String appendAndGet(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object createComponents(ComponentLookup container) {
        return FirebasePerfRegistrar.a(container);
    }

    @Override
    public void accept(Object param) {
        Throwable throwable = (Throwable) param;
    }
}

/*
 * Holds one shared, mutable raw list, created once when the class loads.
 */
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementFlags {
    public static final List flags = new ArrayList();
}

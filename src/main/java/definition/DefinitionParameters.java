/*
 * Wraps a mutable list of parameter values; toString prints a copy of that list after the class
 * name.
 */
package definition;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefinitionParameters {
    public final List<Object> a;

    public DefinitionParameters() {
        this((Object) null);
    }

    public DefinitionParameters(Object values) {
        super();
        final ArrayList<Object> list = new ArrayList<>();
        this.a = list;
    }

    @Override
    public final String toString() {
        // toList copies the list before printing, so an empty list prints as
        // "DefinitionParameters[]".
        return Intrinsics.stringPlus("DefinitionParameters", CollectionsKt.toList((Iterable) a));
    }
}

/*
 * Keeps a registry of factories keyed by mapping string, alongside two sets and a flag fixed at
 * construction.
 */
package hi;

import androidx.lifecycle.w_2;

import fi.b_2;
import fi.c_2;

import ig.k_2;

import java.util.HashMap;
import java.util.HashSet;

public final class a_2 {
    public final boolean a;
    public final HashSet<c_2<?>> b;
    public final HashMap<String, b_2<?>> c;
    public final HashSet<ji.a_2> d;

    public a_2() {
        this(false);
    }

    public a_2(boolean value) {
        this.a = value;
        this.b = new HashSet<>();
        this.c = new HashMap<>();
        this.d = new HashSet<>();
    }

    public final void a(String mapping, b_2<?> factory, boolean allowOverride) {
        k_2.f(mapping, "mapping");
        k_2.f(factory, "factory");
        HashMap<String, b_2<?>> map = this.c;
        // A new mapping is always stored; an existing one is replaced only when allowOverride is
        // true, so registering the same mapping twice with false reaches the duplicate path.
        if (allowOverride || !map.containsKey(mapping)) {
            map.put(mapping, factory);
            return;
        }
        // Reports the duplicate mapping; the call is not expected to return
        w_2.n(factory, mapping);
        throw null;
    }
}

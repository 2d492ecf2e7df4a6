package hi;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.HashSet;

public final class a_2 {
    public final boolean a;
    public final HashSet<SingleInstanceFactory<?>> b;
    public final HashMap<String, InstanceFactory<?>> c;
    public final HashSet<Qualifier> d;

    public a_2() {
        this(false);
    }

    /**
     * All three collections start empty; value is fixed for the instance's lifetime.
     */
    public a_2(boolean value) {
        this.a = value;
        this.b = new HashSet<>();
        this.c = new HashMap<>();
        this.d = new HashSet<>();
    }

    /**
     * Stores the factory under mapping unless one exists and override is off; then it reports and
     * never returns.
     */
    public final void a(String mapping, InstanceFactory<?> factory, boolean allowOverride) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        HashMap<String, InstanceFactory<?>> map = this.c;
        if (allowOverride || !map.containsKey(mapping)) {
            map.put(mapping, factory);
            return;
        }
        // Reports the duplicate mapping; the call is not expected to return
        ModuleKt.overrideError(factory, mapping);
        // Never reached normally; satisfies the compiler after the reporting call.
        throw null;
    }
}

package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase measurement flag holder (not served); only what z_2 reads. */
public final class kb_2 {
    public static final kb_2 d = new kb_2();
    public final Supplier c = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return new lb_2();
        }
    }
}

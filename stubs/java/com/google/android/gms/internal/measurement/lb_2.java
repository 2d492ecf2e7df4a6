package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase measurement flag value (not served); only what z_2 reads. */
public final class lb_2 {
    public Object zzb() {
        return Boolean.FALSE;
    }
}

package app.analytics;

import com.google.android.gms.internal.measurement.id_2;

import java.util.List;

public final class IdSupplier implements Supplier {
    public static final IdSupplier INSTANCE = new IdSupplier();

    @Override
    public final Object supply() {
        // Reading the flag list makes sure its class is initialized.
        List list = ConfigDefaults.allFlags;
        return id_2.d.zza().zzc();
    }
}

package app.analytics;

import com.google.android.gms.internal.measurement.ya_2;

import java.util.List;

public final class TestFlagSupplier implements Supplier {
    public static final TestFlagSupplier INSTANCE = new TestFlagSupplier();

    @Override
    public final Object supply() {
        // Reading the flag list makes sure its class is initialized.
        List list = ConfigDefaults.allFlags;
        return ya_2.d.zza().zzt();
    }
}

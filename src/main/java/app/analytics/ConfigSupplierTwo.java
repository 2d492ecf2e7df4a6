package app.analytics;

import com.google.android.gms.internal.measurement.ya_2;

import java.util.List;

/**
 * Stateless supplier shared through INSTANCE. Each call reads the value again instead of caching
 * it.
 */
public final class ConfigSupplierTwo implements Supplier {
    public static final ConfigSupplierTwo INSTANCE = new ConfigSupplierTwo();

    @Override
    public final Object supply() {
        // Reading the flag list makes sure its class is initialized.
        List list = ConfigDefaults.allFlags;
        return ya_2.d.zza().e();
    }
}

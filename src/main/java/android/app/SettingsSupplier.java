package android.app;

import java.util.List;

/**
 * Shared stateless instance; each get() asks FeatureFlags.INSTANCE again instead of caching.
 */
public final class SettingsSupplier implements Supplier {
    public static final Supplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object get() {
        // Reads the shared flag list so its class is initialized first.
        List flags = FlagRegistry.FLAGS;
        return FeatureFlags.INSTANCE.get().getIsDefault();
    }
}

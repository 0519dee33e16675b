/*
 * Global supplier of a ConfigFlags object, built from ConfigFlagsImpl through a wrapped provider.
 * isEnabled reads the flag through the shared INSTANCE.
 */
package android.app;

public final class FeatureFlags implements ValueSupplier {
    public static FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueSupplier<ConfigFlags> valueProvider;

    public FeatureFlags() {
        ConfigFlagsImpl instance = new ConfigFlagsImpl();
        ProviderWrapper providerWrapper = new ProviderWrapper<>(instance);
        this.valueProvider =
                ProviderUtils.doubleCheck(providerWrapper);
    }

    public static boolean isEnabled() {
        // INSTANCE is public and non-final, so any reassignment changes what every caller of this
        // method reads.
        return ((ConfigFlags) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (ConfigFlags) this.valueProvider.get();
    }
}

/*
 * Singleton supplier that, on each get, asks the config provider instance for its values and
 * returns their value.
 */
package android.app;

import java.util.List;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        List entries = ConfigRegistry.entries;
        return ((ConfigValues) ConfigProvider.instance.obtain()).value();
    }
}

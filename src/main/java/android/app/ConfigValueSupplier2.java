/*
 * Shared singleton supplier returning getConfigValue from the PrimaryConfig supplied by
 * PrimaryConfigFlags.SUPPLIER.
 */
package android.app;

import java.util.List;

public final class ConfigValueSupplier2 implements ConfigSupplier {
   public static final ConfigSupplier INSTANCE = new ConfigValueSupplier2();

   @Override
   public final Object get() {
      List flags = FlagRegistry.FLAGS;
      return ((PrimaryConfig) PrimaryConfigFlags.SUPPLIER.get()).getConfigValue();
   }
}

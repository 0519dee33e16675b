/*
 * Shared singleton supplier returning the value held by the SecondaryConfig from
 * SecondaryConfigFlags.SUPPLIER.
 */
package android.app;

import java.util.List;

public final class ConfigStringSupplier implements ConfigSupplier {
   public static final ConfigSupplier INSTANCE = new ConfigStringSupplier();

   @Override
   public final Object get() {
      List flags = FlagRegistry.FLAGS;
      return ((SecondaryConfig) SecondaryConfigFlags.SUPPLIER.get()).getValue();
   }
}

/*
 * Shared singleton supplier returning PrimaryConfig's long value narrowed to int and boxed.
 */
package android.app;

import java.util.List;

public final class IntConfigSupplier implements ConfigSupplier {
   public static final ConfigSupplier INSTANCE = new IntConfigSupplier();

   @Override
   public final Object get() {
      List flags = FlagRegistry.FLAGS;
      // The cast keeps only the low 32 bits: 4294967297 becomes 1.
      return (int) ((PrimaryConfig) PrimaryConfigFlags.SUPPLIER.get()).getLongValue();
   }
}

package android.app;

import java.util.List;

/**
 * Shared stateless instance; each get() asks ListFlags.INSTANCE again instead of caching.
 */
public final class ListSupplier implements Supplier {
    public static final Supplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        // Reads the shared flag list so its class is initialized first.
        List flags = FlagRegistry.FLAGS;
        return ListFlags.INSTANCE.get().getItems();
    }
}

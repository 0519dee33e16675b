package android.app;

public final class NullSupplier implements Provider2 {
    /**
     * Shared stateless instance; get always returns null.
     */
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        // Reading the static field makes sure its class is initialized.
        int marker = InitHolder.marker;
        return null;
    }
}

package android.app;

// Holds the shaded protobuf ExtensionRegistry class, or null when it is absent
public final class p71 {

    public static final Class<?> a;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
        }
        a = clazz;
    }
}

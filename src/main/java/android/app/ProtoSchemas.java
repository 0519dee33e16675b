/*
 * Provides the lite extension schema unconditionally, and the full schema only if its class loads
 * and constructs through reflection; otherwise fullSchema is null.
 */
package android.app;

public final class ProtoSchemas {
    public static final ExtensionSchema<?> liteSchema = new ExtensionSchemaLite();
    public static final ExtensionSchema<?> fullSchema;

    static {
        ExtensionSchema<?> full = null;
        try {
            final Class<?> clazz =
                    Class.forName(
                            "androidx.datastore.preferences.protobuf.ExtensionSchemaFull");
            full = (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        fullSchema = full;
    }
}

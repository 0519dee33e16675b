package android.app;

/** Holds the schema factories; the full one is loaded by reflection and is null when unavailable. */
public final class SchemaHolder {
  public static final SchemaFactory fullSchema = createFullRuntimeSchema();
  public static final SchemaFactory liteSchema = new LiteSchemaFactory();

  private static SchemaFactory createFullRuntimeSchema() {
    // Any Exception, including a missing class, leaves fullSchema null, so users must check for
    // null.
    try {
      Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull");
      return (SchemaFactory) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}

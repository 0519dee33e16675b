/*
 * Maps each wire value type to the default value used when a field is unset. ENUM and MESSAGE have
 * no shared default and hold null.
 */
package android.app;

public enum WireJavaType {
    INT(0),
    LONG(0L),
    FLOAT(0.0F),
    DOUBLE(0.0),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    private WireJavaType(Object obj) {
        this.defaultValue = obj;
    }
}

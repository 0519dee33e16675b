/*
 * Deprecated at ERROR level, so any Kotlin call site fails to compile.
 */
package android.app

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases"
)
public interface vu5 : ow5 {

    public fun j0(trackingCancellable: zw5)
}

/*
 * Final class with no members; it holds no state or behaviour.
 */
package android.app;

public final class EmptyHolder {
}

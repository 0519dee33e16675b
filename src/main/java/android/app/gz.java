/*
 * Declares an empty final class with no fields or methods.
 */
package android.app;

public final class gz {
}

/*
 * Options type whose equals and hashCode both throw NullPointerException when called.
 */
package android.app;

public final class ObjectKey implements ClientApi.Options {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

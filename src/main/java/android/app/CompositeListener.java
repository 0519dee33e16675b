/*
 * Fans one dispatch out to two handlers so that they act as a single DeferredValue.Handler.
 */
package android.app;

public final class CompositeListener implements DeferredValue.Handler {
    public final DeferredValue.Handler first;
    public final DeferredValue.Handler second;

    public CompositeListener(DeferredValue.Handler first, DeferredValue.Handler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispatch(ValueProvider provider) {
        // The first handler always runs before the second, and both receive the same provider. If
        // the first handler throws, the second is not called.
        this.first.dispatch(provider);
        this.second.dispatch(provider);
    }
}

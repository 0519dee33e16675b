/*
 * Declares one method, cancel(), for objects that can be cancelled.
 */
package android.app;

public interface h {
    void cancel();
}

/*
 * Records events by numeric id and name, reports its own name, and can be reset.
 */
package android.app;

public interface EventTracker {

    void recordEvent(long id, String name);

    String getName();

    void reset();
}

/*
 * A Notifier.Listener with no members of its own.
 */
package android.app;

public final class EmptyListener implements Notifier.Listener {
}

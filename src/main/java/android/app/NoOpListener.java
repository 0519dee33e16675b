package android.app;

/**
 * Declares no members, so any behaviour comes from Listener itself.
 */
public class NoOpListener implements Listener {
}

/*
 * Interface that reports whether something is visible and whether it is enabled.
 */
package android.app;

public interface ToggleState {
    boolean isVisible();

    boolean isEnabled();
}

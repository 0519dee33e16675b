/*
 * Single-method check that reports whether its subject is ready.
 */
package android.app;

public interface ReadinessCheck {

    boolean isReady();
}

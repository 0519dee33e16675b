/*
 * Four boolean status queries that an implementing configuration object answers.
 */
package android.app;

public interface ConfigFlags {
    boolean isDefault();

    boolean isEnabled();

    boolean isLocked();

    boolean isVisible();
}

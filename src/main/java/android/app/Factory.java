package android.app;

/**
 * Declares a single method that builds a Backend from a CreationInfo.
 */
public interface Factory {
    Backend create(CreationInfo context);
}

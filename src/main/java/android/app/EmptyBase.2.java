package android.app;

/**
 * Carries no state or behaviour of its own.
 */
public class EmptyBase {
}

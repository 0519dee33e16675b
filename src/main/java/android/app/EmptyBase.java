package android.app;

/**
 * Declares no members and adds nothing beyond Object.
 * Carries no state or behaviour of its own.
 */
public class EmptyBase {
}

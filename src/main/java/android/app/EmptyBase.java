package android.app;

/**
 * Declares no members and adds nothing beyond Object.
 */
public class EmptyBase {
}

package android.app;

/**
 * Holds no state or behaviour; instances differ only by identity.
 */
public class EmptyMarker {
}

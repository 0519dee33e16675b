package android.app;

/**
 * Holds no state or behaviour; instances differ only by identity.
 * Class with no members; its instances carry no state.
 */
public class EmptyMarker {
}

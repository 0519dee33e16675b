package android.app

/**
 * Class with no members; its instances carry no state.
 */
class EmptyMarker

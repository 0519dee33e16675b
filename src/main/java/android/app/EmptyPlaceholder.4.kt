package android.app

/**
 * Declares no members, so its instances carry no state.
 */
class EmptyPlaceholder

package android.app

/**
 * Declares no members, constructor arguments or state.
 */
class EmptyPlaceholder

package android.app

/**
 * Declares no members, constructor parameters or supertypes.
 */
internal class EmptyPlaceholder8

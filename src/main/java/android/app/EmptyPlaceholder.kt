package android.app

/**
 * Has no properties, methods or constructor parameters.
 * No members; as a plain class, separate instances are never equal.
 * Declares no members, constructor arguments or state.
 * Declares no members, so its instances carry no state.
 */
class EmptyPlaceholder

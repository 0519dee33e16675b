package android.app

/**
 * No members; as a plain class, separate instances are never equal.
 */
class EmptyPlaceholder

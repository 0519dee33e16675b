package android.app

/**
 * Has no properties, methods or constructor parameters.
 */
class EmptyPlaceholder

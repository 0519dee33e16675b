package android.app

/**
 * Has no state; as a plain class, equality is by identity only.
 */
class EmptyModel

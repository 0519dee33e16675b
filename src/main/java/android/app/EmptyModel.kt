package android.app

/**
 * Has no state; as a plain class, equality is by identity only.
 * Has no fields; it is not a data class, so instances compare by identity.
 */
class EmptyModel

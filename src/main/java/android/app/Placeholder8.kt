package android.app

/**
 * Has no fields; it is not a data class, so instances compare by identity.
 */
class EmptyModel

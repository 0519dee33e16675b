package android.app

/** The parameter of a use case that takes none. */
class None

package android.app

/** The parameter of the registration link use case, which needs none. */
class EmptyParam : PlaceholderBase()

package android.app

/** The parameter of a use case that needs none. */
class EmptyParams : BaseParam()

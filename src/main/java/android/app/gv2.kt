package android.app

/** The parameter of a use case that takes none. */
class gv2 : BaseParam()

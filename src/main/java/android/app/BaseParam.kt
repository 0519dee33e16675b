package android.app

/** The base of the use cases' parameter classes. */
abstract class BaseParam

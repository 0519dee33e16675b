package android.app

/** The base of the use cases' parameter classes under its other name. */
typealias DataWrapper = BaseParam

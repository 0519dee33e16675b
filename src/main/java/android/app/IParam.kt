package android.app

/** A use case's parameters under their other name. */
typealias IParam = BaseParam

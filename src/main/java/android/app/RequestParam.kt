package android.app

/** The base of a use case's parameters. */
typealias RequestParam = BaseParam

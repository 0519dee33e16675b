package android.app

/** A screen's view binding handed to its base activity, under the name some activities use. */
typealias ScreenBinding = ViewBinding

package android.app

/** The colour lookup (ContextColors, over ContextCompat) under the name the found loans' rows use. */
typealias ColorResolver = ContextColors

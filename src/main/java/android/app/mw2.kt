package android.app

/** A use-case parameter holding one value (an id, a URL). */
data class mw2(val a: String)

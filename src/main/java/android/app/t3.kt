package android.app

/** The toolbar colours of a custom tab: a the toolbar, b the secondary toolbar. */
class t3 {
    var a: Int? = null
    var b: Int? = null
}

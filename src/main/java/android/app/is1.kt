package android.app

/** Global feature switches read at start: a is whether loan applications are open. */
object is1 {
    @JvmField
    var a = false
}

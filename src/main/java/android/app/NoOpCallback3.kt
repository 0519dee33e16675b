/*
 * Shared Action2 instance whose run method does nothing at all.
 */
package android.app

val noOpCallback3 = object : Action2 {
    override fun run() {
    }
}

/*
 * Wraps a callback and passes each DocumentItem straight to it.
 */
package android.app

class ResultForwarder(
    private val callback: (DocumentItem) -> Unit
) : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) {
        callback.invoke(it)
    }
}

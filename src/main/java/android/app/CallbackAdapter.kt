/*
 * Adapts a DocumentItem lambda into a function object that forwards each call.
 */
package android.app

class CallbackAdapter(
        val callback: (DocumentItem) -> Unit
) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) = callback(item)
}

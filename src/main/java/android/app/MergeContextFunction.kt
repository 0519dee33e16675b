/*
 * Fold step that adds context elements to result, giving copyable thread-context elements special
 * handling against the shared reference context.
 */
package android.app

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class MergeContextFunction(
    private val contextRef: Ref.ObjectRef<CoroutineContext>,
    private val removed: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element is CopyableThreadContextElement<*>) {
            val updated = contextRef.element[element.key]
            if (updated === null) {
                // With no matching key in the reference, the element is copied for the child only
                // when removed is true.
                return result + if (removed) element.copyForChild() else element
            } else {
                // The key is removed so the same reference entry is not merged again.
                contextRef.element = contextRef.element.minusKey(element.key)
                return result + (element as CopyableThreadContextElement<Any?>).mergeForChild(updated)
            }
        }
        return result + element
    }
}

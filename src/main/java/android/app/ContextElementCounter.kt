/*
 * Has the (count, element) → count shape of CoroutineContext.fold and checks each element against
 * the collector's collectContext. For most keys the element must be the very same instance as the
 * collector's, adding one per match, while any mismatch yields Int.MIN_VALUE. For the ErrorFilter
 * key it walks up the emitting element's ChildElement parent chain until it reaches the
 * collector's element. If the walk fails to reach it, the function throws IllegalStateException
 * with the flow-invariant message.
 */
package android.app

import kotlin.coroutines.CoroutineContext

class ContextElementCounter(val context: CheckedFlowCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(countSoFar: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        // Null when collectContext has no element for this key.
        val expectedElement = context.collectContext[key]
        if (key === ErrorFilter.Key) {
            val parentJob = expectedElement as ErrorFilter?
            var childJob = element as ErrorFilter?
            // Climb from the emitting job until the collecting job or a non-scoped job is reached
            while (true) {
                if (childJob == null) {
                    break
                }
                // Stops on the collector's element, or on an element that is not a ChildElement
                // and so has no parent to climb to.
                if (childJob === parentJob || childJob !is ChildElement) break
                val next = childJob.parentHandle()
                // A missing parent handle ends the walk at null, which matches only when the
                // collector also has no ErrorFilter.
                if (next == null) {
                    childJob = null
                    break
                }
                childJob = next.parent
            }
            // Example: a chain E → P → parentJob ends on parentJob and passes; a chain E → P →
            // null fails unless parentJob is null.
            if (childJob !== parentJob) {
                error(buildString {
                    appendLine("Flow invariant is violated:")
                    append("\t\t")
                    append("Emission from another coroutine is detected.")
                    append('\n')
                    append("\t\t")
                    append("Child of $childJob, expected child of $parentJob.")
                    append('\n')
                    append("\t\t")
                    append("FlowCollector is not thread-safe and concurrent emissions are prohibited.")
                    append('\n')
                    append("\t\t")
                    append("To mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                })
            }
            // The ErrorFilter counts once only when the collector has one, so two null filters
            // leave the count unchanged.
            return if (parentJob != null) countSoFar + 1 else countSoFar
        }

        // Any mismatch gives Int.MIN_VALUE, and the few later +1 steps keep the total negative, so
        // it can never equal a real match count.
        return if (element !== expectedElement) Int.MIN_VALUE else countSoFar + 1
    }
}

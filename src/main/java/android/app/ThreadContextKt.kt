/*
 * Captures and restores state held by ContextStateElement entries in a CoroutineContext.
 * prepareThreadState counts those elements and then either returns a sentinel, reads one element's
 * state, or packs every element's readState result into CoroutineSlots. updateThreadContext
 * accepts those same three shapes and passes the stored values back through updateState.
 */
package android.app

import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS_MARKER = ResumeToken("NO_THREAD_ELEMENTS")

/**
 * Folding from 0 gives 0 when there is no such element, the element itself when there is one, and
 * the count when there are more; the second element turns the stored element into 1 + 1 = 2.
 */
internal val countElementsFold = { x: Any?, element: CoroutineContext.Element ->
    if (element is ContextStateElement<*>) {
        (x as? Int ?: 1).let { if (it == 0) element else it + 1 }
    }
    else x
}

internal val findThreadElementFold =
    { found: ContextStateElement<*>?, element: CoroutineContext.Element ->
        found ?: (element as? ContextStateElement<*>)
    }

internal val updateThreadStateFold: (CoroutineSlots, CoroutineContext.Element) -> CoroutineSlots = { state, element ->
    if (element is ContextStateElement<*>) {
        state.apply {
            slots[index] = element.readState(state.context)
            // index advances after each store so that slots and continuations stay aligned.
            continuations[index++] = element as ContextStateElement<Any?>
        }
    } else state
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?)
{
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is CoroutineSlots) {
        // Restores the values in the reverse of the order they were read.
        for (i in oldState.continuations.size - 1 downTo 0) {
            val element = oldState.continuations[i]!!
            element.updateState(context, oldState.slots[i])
        }
        return
    }
    val element = context.fold(null, findThreadElementFold) as ContextStateElement<Any?>
    element.updateState(context, oldState)
}

internal fun prepareThreadState(context: CoroutineContext, oldState: Any?): Any? {
    return (oldState ?: context.fold(0, countElementsFold)!!).let { state ->
        if (state === 0) NO_THREAD_ELEMENTS_MARKER
        else if (state is Int) context.fold(CoroutineSlots(context, state), updateThreadStateFold)
        else ((state as ContextStateElement<*>).readState(context))
    }
}

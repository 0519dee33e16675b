package android.app

import kotlin.coroutines.CoroutineContext

/**
 * An element of the [CoroutineContext] that stores and returns a state of type [S] for a context.
 */
public interface ContextStateElement<S> : CoroutineContext.Element {
    public fun updateState(ctx: CoroutineContext, lastState: S)

    /**
     * Returns the state held for ctx; updateState sets it from lastState.
     */
    public fun readState(ctx: CoroutineContext): S
}

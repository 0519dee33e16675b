package android.app

/**
 * Abstract base whose c always returns px5.b. Subclasses must implement s, and r returns null
 * unless overridden.
 */
internal abstract class vx5<in E> : jz5(), xx5<E> {
    

    override fun c(): Any? = px5.b


    abstract fun s(closedChannel: tx5<*>)


    open fun r(element: E): ((Throwable) -> Unit)? = null

}

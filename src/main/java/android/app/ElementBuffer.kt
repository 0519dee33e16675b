/*
 * Abstract holder of a nullable pool-item array plus two integer counters.
 */
package android.app

abstract class ElementBuffer<S : PoolItem<*>> {

    internal var items: Array<S?>? = null

    internal var size: Int = 0

    internal var count: Int = 0
}

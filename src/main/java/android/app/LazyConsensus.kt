/*
 * Settles one shared decision per instance and reports it through onResolved on every transform
 * call. Subclasses supply propose and onResolved. NO_DECISION marks the unset state, and the
 * atomic updater publishes the first proposal. Several threads may run propose at once; only one
 * result is kept.
 */
package android.app

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
internal abstract class LazyConsensus<T> : AbstractTransform() {

    companion object {
        /**
         * The updater finds the field by the name "_consensus", so renaming that field breaks it
         * at runtime.
         */
        @JvmField
        val consensusUpdater: AtomicReferenceFieldUpdater<LazyConsensus<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LazyConsensus::class.java, Any::class.java, "_consensus")
    }

    @Volatile
    private var _consensus: Any? = NO_DECISION

    final override fun transform(nodeList: Any?): Any? {
        val consensus = _consensus
        // The first decision published wins; later callers adopt it.
        val result = if (consensus === NO_DECISION) {
            val res = propose(nodeList as T)
            // Re-reading here skips the compare-and-set when another thread has already published
            // during propose.
            val result = _consensus
            if (result !== NO_DECISION) {
                result
            } else if (consensusUpdater.compareAndSet(this, NO_DECISION, res)) {
                res
            } else {
                _consensus
            }
        } else consensus
        onResolved(nodeList as T, result)
        return result
    }


    abstract fun propose(nodeList: T): Any?


    abstract fun onResolved(nodeList: T, decision: Any?)
}

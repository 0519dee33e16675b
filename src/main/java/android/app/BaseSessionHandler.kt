/*
 * Abstract LinkedNode subtype whose subclasses supply a value, a handle from an operation, and
 * reset.
 */
package android.app

abstract class BaseSessionHandler : LinkedNode() {

    abstract fun getValue(): Any?

    abstract fun createHandle(operation: LinkedNode.PrepareOperation?): ResumeToken?

    abstract fun reset()

}

/*
 * Marker carrying an optional close cause whose operations each return the shared resume token,
 * return the marker itself, or do nothing.
 */
package android.app

import kotlin.jvm.JvmField

/**
 * Closed marker holding the cause it was closed with.
 */
class ClosedChannel<E>(@JvmField val closeCause: Throwable?) : BaseSessionHandler(), Processor<E> {
    /**
     * Both arguments are ignored, and every call gives back the same token.
     */
    override fun process(o: E, reason: LinkedListNode.PrepareOp?): AngleBracketSymbol = ResumeTokens.RESUME_TOKEN
    override fun createHandle(reason: LinkedListNode.PrepareOp?): AngleBracketSymbol = ResumeTokens.RESUME_TOKEN
    override fun toString(): String = "Closed@${identityHex()}[${closeCause}]"
    override fun consume(o: E) {}
    /**
     * Returns the marker itself, so callers get this object back as the value.
     */
    override fun getValue(): Any? = this
    override fun snapshot(): Any? = this
    override fun reset() {}
}

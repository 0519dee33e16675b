/*
 * Channel whose buffer reports itself as both always empty and always full; offerInternal first
 * tries the base offer and, when that fails, appends the element to the queue as a buffered send
 * node, retrying the base offer whenever a receiver or close token sits at the queue's tail.
 */
package android.app

open class LatestValueChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    ChannelBase<E>(onUndeliveredElement) {
    final override val isBufferAlwaysEmpty: Boolean get() = true
    final override val isBufferAlwaysFull: Boolean get() = true

    override fun offerInternal(element: E): Any {
        var result: Any
        while (true) {
            result = super.offerInternal(element)
            when {
                result === ResultStates.OFFER_SUCCESS -> return ResultStates.OFFER_SUCCESS
                // Any result other than success or plain failure leaves the loop and must be a
                // Processor.
                result !== ResultStates.OFFER_FAILED -> break
            }
            // Append the element to the queue unless a receiver or close token sits at its tail
            val head = queue
            val node = SendChannelBase.SendBuffered(element)
            var receiver: ReceiveOrClosed<*>? = null
            while (true) {
                val previous = head.prevNode()
                if (previous is ReceiveOrClosed<*>) {
                    receiver = previous
                    break
                }
                if (previous.addNext(node, head)) break
            }
            // The node was appended without meeting a receiver, so the element is queued and the
            // offer counts as successful.
            if (receiver == null) return ResultStates.OFFER_SUCCESS
            // A Processor at the tail is handed back to the caller; any other receiver type sends
            // the loop round to retry the base offer.
            if (receiver is Processor<*>) return receiver
        }
        if (result !is Processor<*>) error("Invalid offerInternal result $result")
        return result
    }
}

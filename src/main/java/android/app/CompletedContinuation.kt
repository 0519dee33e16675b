/*
 * An immutable record of a continuation's result with optional cancellation handler, callback,
 * idempotence token and cause.
 */
package android.app

data class CompletedContinuation(

        @JvmField val result: Any?,

        @JvmField val cancelHandler: AbstractEventBase? = null,

        @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,

        @JvmField val idempotentResume: Any? = null,

        @JvmField val cancelCause: Throwable? = null
)

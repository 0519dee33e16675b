package android.app

/**
 * Result without a payload.
 */
object EmptyResult : SealedResult<Any?>(null)

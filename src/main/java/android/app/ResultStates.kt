package android.app

/**
 * Marker symbols for the results of offer, poll and close handler operations.
 */
object ResultStates {
    @kotlin.jvm.JvmField
    val EMPTY = AngleBracketSymbol(name = "EMPTY")
    @kotlin.jvm.JvmField
    val OFFER_SUCCESS = AngleBracketSymbol(name = "OFFER_SUCCESS")
    @kotlin.jvm.JvmField
    val OFFER_FAILED = AngleBracketSymbol(name = "OFFER_FAILED")
    @kotlin.jvm.JvmField
    val POLL_FAILED = AngleBracketSymbol(name = "POLL_FAILED")
    @kotlin.jvm.JvmField
    val ON_CLOSE_HANDLER_INVOKED = AngleBracketSymbol(name = "ON_CLOSE_HANDLER_INVOKED")
}

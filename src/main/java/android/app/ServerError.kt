package android.app

/** A failed call as the certificate step shows it: the server's code and message. */
data class ServerError(val code: String, val message: String)

package android.app

/** The coordinates sent to the server's location check. */
data class AllowLocationRequest(val latitude: Double, val longitude: Double)

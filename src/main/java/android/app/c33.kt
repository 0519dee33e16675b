package android.app

/** Whether the server wants the location check. */
typealias c33 = CheckLocationEnableResponse

package android.app

/** The server's answer whether the user may use the app where they are. */
typealias a33 = CheckAllowLocationResult

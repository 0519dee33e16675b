package android.app

/** The server's answer whether the user may use the app where they are, under the name the allow-location screen reads. */
typealias LocationStatusResponse = CheckAllowLocationResult

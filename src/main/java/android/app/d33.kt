package android.app

/** The authorization (access and refresh tokens) under its other name. */
typealias d33 = AuthToken

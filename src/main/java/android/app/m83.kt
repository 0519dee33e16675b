package android.app

/** The signed-in user's profile under its short name. */
typealias m83 = UserInfo

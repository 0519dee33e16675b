package android.app

/** The signed-in staff member's profile under its short name. */
typealias xx2 = InternalUserInfo

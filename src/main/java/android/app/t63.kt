package android.app

/** The session's role under its other name. */
typealias t63 = RoleItem

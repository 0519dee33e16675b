package android.app

/** A role the signed-in user holds, as the access token lists it: the session's role item. */
typealias UserRole = RoleItem

package android.app

/** A role of the access token as getUserRoles() names it: the app's PartyType (code and label). */
typealias RoleType = PartyType

package android.app

/** The menu request (product, role, user name) under its short name. */
typealias kx2 = UserRoleProduct

package android.app

/** The staff menu of a product and role under its short name. */
typealias jx2 = InternalGetMenuByProductAndRoleResponse

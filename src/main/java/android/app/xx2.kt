package android.app

/** The signed-in staff member's profile under its short name. */
typealias xx2 = InternalUserInfo

/** Its product roles under their short field name. */
val InternalUserInfo.u: List<ProductRoleEntity> get() = productRoles

package android.app

/** One product role of the signed-in staff member, as InternalUserInfo holds it (roleDesc is shown). */
data class ProductRoleEntity(
    val productId: String,
    val productRoleId: String,
    val roleId: String,
    val isActive: String,
    val roleDesc: String
)

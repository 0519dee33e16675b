/*
 * Holds one internal user's identity, contact, organisation, rank and product-role data as an
 * immutable value; only citizenID, uuId, the two flags and the role list are non-nullable.
 */
package android.app

data class InternalUserInfo(
    val citizenID: String,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val email: String?,
    val mobileNo: String?,
    val emailDisplay: String?,
    val mobileNoDisplay: String?,
    val group: String?,
    val isActive: Boolean,
    val isLock: Boolean,
    val uuId: String,
    val orgId: String?,
    val orgName: String?,
    val responseUnitId: String?,
    val responseUnitDesc: String?,
    val rankId: String?,
    val rankDesc: String?,
    val workPart: String?,
    val productRoles: List<ProductRoleEntity>
)

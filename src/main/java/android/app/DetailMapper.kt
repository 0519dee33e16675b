/*
 * Converts a DetailDto into an InternalUserInfo by copying each field across, and turns each of
 * its product roles into a ProductRoleEntity with the same five values.
 */
package android.app

class DetailMapper(
    val mapper: InternalUserInfoMapper
) : Mapper<DetailDto, InternalUserInfo> {

    override fun map(dto: DetailDto): InternalUserInfo {
        // Arguments are positional, so their order must match InternalUserInfo's parameter order;
        // swapping two String fields here would compile but mix up the data.
        return InternalUserInfo(
            dto.userId,
            dto.username,
            dto.firstName,
            dto.lastName,
            dto.fullName,
            dto.email,
            dto.phoneNo,
            dto.departmentCode,
            dto.departmentName,
            dto.divisionName,
            dto.isActive,
            dto.isLocked,
            dto.roleGroup,
            dto.positionCode,
            dto.positionName,
            dto.organizationCode,
            dto.organizationName,
            dto.branchCode,
            dto.branchName,
            dto.userType,
            dto.productRoles.map { role ->
                ProductRoleEntity(
                    productId = role.productId,
                    productRoleId = role.productRoleId,
                    roleId = role.roleId,
                    isActive = role.isActive,
                    roleDesc = role.roleDesc
                )
            }
        )
    }
}

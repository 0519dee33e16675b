package android.app

import com.auth0.android.jwt.JWT

/**
 * The roles that an access token lists in its "roles" claim, in the token's order; an unknown role
 * counts as GENERAL, and a missing or unreadable token gives none.
 */
fun String?.parseRoles(): List<UserRole> {
    if (this == null) return emptyList()
    return try {
        JWT(this).getClaim("roles").asList(String::class.java).map { role ->
            when (role) {
                "BORROWER" -> RoleItem("ผู้กู้ยืม", "BORROWER")
                "GUARANTOR" -> RoleItem("ผู้ค้ำประกัน", "GUARANTOR")
                "REPRESENTATIVE" -> RoleItem("ผู้แทนโดยชอบธรรม", "REPRESENTATIVE")
                else -> RoleItem("บุคคลทั่วไป", "GENERAL")
            }
        }
    } catch (e: Exception) {
        emptyList()
    }
}

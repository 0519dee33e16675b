/*
 * Holds one family member's identity, relation and reason codes.
 */
package android.app

data class FamilyMemberInfo(
        var cid: String? = null,
        var cidDisplay: String? = null,
        var dob: String? = null,
        var familyRelationCode: String = "",
        var firstName: String? = null,
        var lastName: String? = null,
        var reason: String = "",
        var subreason: String? = null,
        var unknownDobFlag: Int = 0
) {
    /**
     * Set once at construction, so later name edits leave it unchanged; as a body property it is
     * outside equals and copy.
     */
    val fullName: String = "$firstName $lastName"
}

/*
 * Holds one parent's details as fifteen mutable properties and gives the class value semantics:
 * equals and hashCode walk the same fields in declaration order, and toString prints every field
 * by name. Every property is a var, so changing one after an instance has been put in a hash-based
 * set or used as a map key changes its hash. Such instances should be left unchanged while they
 * are stored there.
 */
package android.app

class LoanParentInfo {
    /**
     * Every property except personalStatusCode is nullable and starts as null, so a fresh instance
     * holds no data until its fields are assigned.
     */
    var cid: String? = null
        var contactInfo: ContactInfo2? = null
        var firstNameTh: String? = null
        var lastNameTh: String? = null
        var occupationInfo: OccupationInfo? = null
        /**
         * This is the only non-null field, so equals compares it without a null branch and
         * hashCode hands it to ViewTextHelper.hashStringWithFactor instead of the inline
         * null-to-zero step.
         */
        var personalStatusCode: String = ""
    var personalStatusName: String? = null
        var titleCodeTh: String? = null
        var educationLevelParentCode: String? = null

        var noneCitizenPersonTypeCode: String? = null
        var parentCardTypeCode: String? = null
        var parentNationalityCode: String? = null
        var parentUnknownStatusCauseCode: String? = null
        var parentUnknownStatusCauseRemark: String? = null

        var noneCitizenId: String? = null

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * LoanParentInfo. It then checks the fifteen fields in declaration order and returns false at
     * the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoanParentInfo) {
            return false
        }
        val otherRoot = other as LoanParentInfo
        // One Any? variable is reused to hold each field in turn. Each pattern below treats two
        // nulls as a match and a null on only one side as a mismatch, e.g. cid null here and "1"
        // on the other side returns false.
        var cidVal: Any? = cid
        if (cidVal != null) {
            if (cidVal != otherRoot.cid) return false
        } else if (otherRoot.cid != null) return false
        cidVal = contactInfo
        if (cidVal != null) {
            if (cidVal != otherRoot.contactInfo) return false
        } else if (otherRoot.contactInfo != null) return false
        cidVal = firstNameTh
        if (cidVal != null) {
            if (cidVal != otherRoot.firstNameTh) return false
        } else if (otherRoot.firstNameTh != null) return false
        cidVal = lastNameTh
        if (cidVal != null) {
            if (cidVal != otherRoot.lastNameTh) return false
        } else if (otherRoot.lastNameTh != null) return false
        cidVal = occupationInfo
        if (cidVal != null) {
            if (cidVal != otherRoot.occupationInfo) return false
        } else if (otherRoot.occupationInfo != null) return false
        // No null branch is needed here because personalStatusCode cannot be null on either side.
        cidVal = personalStatusCode
        if (cidVal != otherRoot.personalStatusCode) {
            return false
        }
        cidVal = personalStatusName
        if (cidVal != null) {
            if (cidVal != otherRoot.personalStatusName) return false
        } else if (otherRoot.personalStatusName != null) return false
        cidVal = titleCodeTh
        if (cidVal != null) {
            if (cidVal != otherRoot.titleCodeTh) return false
        } else if (otherRoot.titleCodeTh != null) return false
        cidVal = educationLevelParentCode
        if (cidVal != null) {
            if (cidVal != otherRoot.educationLevelParentCode) return false
        } else if (otherRoot.educationLevelParentCode != null) return false
        cidVal = noneCitizenPersonTypeCode
        if (cidVal != null) {
            if (cidVal != otherRoot.noneCitizenPersonTypeCode) return false
        } else if (otherRoot.noneCitizenPersonTypeCode != null) return false
        cidVal = parentCardTypeCode
        if (cidVal != null) {
            if (cidVal != otherRoot.parentCardTypeCode) return false
        } else if (otherRoot.parentCardTypeCode != null) return false
        cidVal = parentNationalityCode
        if (cidVal != null) {
            if (cidVal != otherRoot.parentNationalityCode) return false
        } else if (otherRoot.parentNationalityCode != null) return false
        cidVal = parentUnknownStatusCauseCode
        if (cidVal != null) {
            if (cidVal != otherRoot.parentUnknownStatusCauseCode) return false
        } else if (otherRoot.parentUnknownStatusCauseCode != null) return false
        cidVal = parentUnknownStatusCauseRemark
        if (cidVal != null) {
            if (cidVal != otherRoot.parentUnknownStatusCauseRemark) return false
        } else if (otherRoot.parentUnknownStatusCauseRemark != null) return false
        cidVal = noneCitizenId
        if (cidVal != null) {
            if (cidVal != otherRoot.noneCitizenId) return false
        } else if (otherRoot.noneCitizenId != null) return false
        // Reached only when all fifteen fields matched.
        return true
    }

    /**
     * Builds a base-31 polynomial: each field's hash, or 0 when null, is added to the running
     * value, which is then multiplied by 31 before the next field, and Int overflow simply wraps.
     * For example, a cid hashing to 2 with contactInfo null gives (2 * 31 + 0) * 31 = 1922 after
     * the second step.
     */
    override fun hashCode(): Int {
        var componentHash = (cid?.hashCode() ?: 0) * 31
        componentHash = (componentHash + (contactInfo?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (firstNameTh?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (lastNameTh?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (occupationInfo?.hashCode() ?: 0)) * 31
        // The step for personalStatusCode goes through the helper with the same factor 31 instead
        // of the inline expression.
        componentHash = ViewTextHelper.hashStringWithFactor(personalStatusCode, componentHash, 31)
        componentHash = (componentHash + (personalStatusName?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (titleCodeTh?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (educationLevelParentCode?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (noneCitizenPersonTypeCode?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (parentCardTypeCode?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (parentNationalityCode?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (parentUnknownStatusCauseCode?.hashCode() ?: 0)) * 31
        componentHash = (componentHash + (parentUnknownStatusCauseRemark?.hashCode() ?: 0)) * 31
        // The last field is added without a final multiply by 31.
        return componentHash + (noneCitizenId?.hashCode() ?: 0)
    }

    /**
     * Yields text of the form LoanParentInfo(cid=..., contactInfo=..., ...) with every field in
     * declaration order. The last field and the closing parenthesis are appended by
     * ViewTextHelper.appendStringAndChar.
     */
    override fun toString(): String {
        return ViewTextHelper.appendStringAndChar(ViewTextHelper.newBuilderFromString("LoanParentInfo(cid=").append(cid).append(", contactInfo=").append(contactInfo).append(", firstNameTh=")
            .append(firstNameTh).append(", lastNameTh=").append(lastNameTh).append(", occupationInfo=").append(occupationInfo).append(", personalStatusCode=").append(personalStatusCode)
            .append(", personalStatusName=").append(personalStatusName).append(", titleCodeTh=").append(
                titleCodeTh
            ).append(", educationLevelParentCode=").append(educationLevelParentCode).append(", noneCitizenPersonTypeCode=").append(noneCitizenPersonTypeCode).append(", parentCardTypeCode=")
            .append(parentCardTypeCode).append(", parentNationalityCode=").append(parentNationalityCode).append(", parentUnknownStatusCauseCode=").append(
                parentUnknownStatusCauseCode
            ).append(", parentUnknownStatusCauseRemark=").append(parentUnknownStatusCauseRemark).append(", noneCitizenId="), noneCitizenId, ')')
    }
}

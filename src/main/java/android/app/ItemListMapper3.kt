/*
 * Converts a list of person status responses into PersonStatusInfo objects one to one, keeping
 * their order and copying each field across.
 */
package android.app

class ItemListMapper3(val mapper: PersonStatusMapper) : Mapper<List<CheckPersonStatusResponse>, List<PersonStatusInfo>> {
    override fun map(body: List<CheckPersonStatusResponse>): List<PersonStatusInfo> {
        // An empty input gives an empty list. A null hidingFlag becomes false, so every
        // PersonStatusInfo gets a definite value for it.
        return body.map { item ->
            PersonStatusInfo(
                personTypeCode = item.personTypeCode,
                titleCode = item.titleCode,
                firstName = item.firstName,
                lastName = item.lastName,
                mobileNoDisplay = item.mobileNoDisplay,
                emailDisplay = item.emailDisplay,
                signReadyFlag = item.signReadyFlag,
                signedFlag = item.signedFlag,
                signedDate = item.signedDate,
                hidingFlag = item.hidingFlag ?: false
            )
        }
    }

}

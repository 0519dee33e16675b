package android.app

/**
 * form model
 */
data class FamilyForm(
    var relation: MasterDataInfo? = null,
    var topic: MasterDataInfo? = null,
    var sub: MasterDataInfo? = null,
    var citizenId: String? = null,
    var name: String? = null,
    var lastName: String? = null,
    var dob: String? = null,
    var year: ItemInfo? = null,
    var month: ItemInfo? = null,
    var day: String? = null,
    var relationError: Boolean = false,
    var topicError: Boolean = false,
    var subError: Boolean = false,
    var dobError: Boolean = false,
    var nameError: Boolean = false,
    var lastNameError: Boolean = false,
    var citizenIdError: Boolean = false,
    var dobFlag: Int = 0
)

package android.app

/** A loan contract in a person's list (the criteria search), as the dashboards show it. */
data class ContractContent(
    val contractId: String?,
    val contractNo: String?,
    val fullName: String?,
    val eduSubLevelCode: String?,
    val appStatusCode: String?,
    val updateDate: String?,
    val cancelCompleteDate: String?,
    val requiredSignWithin: String? = null,
    val contractCompleteDate: String? = null
)

package android.app

data class MasterDataInfo(
    val abbr: String? = null,
    val code: String,
    var desc: String? = null,
    var flag1: String? = null,
    val display: String,
    val order: String? = null,
    val shortDesc: String? = null,
    val extField1: String? = null,
    val extField2: String? = null,
    var stateChecked: Boolean = false,
    /** The code of the entry this one belongs under (an occupation section names its occupation). */
    val parentCode: String? = null
) : DisplayNameProvider {

    /**
     * display is non-null, so this never returns null.
     */
    override fun displayName(): String {
        return display
    }
}

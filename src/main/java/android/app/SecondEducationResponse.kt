/*
 * Holds one program option read from JSON by Gson, each field bound to the JSON key of the same
 * name. It implements DisplayNameProvider so a program picker can show it by programName.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SecondEducationResponse(
    @field:SerializedName("productTypeCode")
    val productTypeCode: String?,
    @field:SerializedName("programCode")
    val programCode: String,
    @field:SerializedName("programName")
    val programName: String,
    @field:SerializedName("regularYear")
    val regularYear: Int,
    @field:SerializedName("standardFlag")
    val standardFlag: Boolean?,
    @field:SerializedName("consistencyFlag")
    val consistencyFlag: Boolean?,
    @field:SerializedName("specialFlag")
    val specialFlag: Boolean?,
) : DisplayNameProvider {
    /** The program pickers show the program's name. */
    override fun displayName(): String = programName
}

/*
 * Gson model for one dropdown entry; its JSON keys fill private fields that are read through
 * explicit getters.
 */
package android.app

import com.google.gson.annotations.SerializedName

/** Dropdown item with a code and a human-readable name. */
data class DropdownItem(
        @SerializedName("dropdownCode") private val dropdownCode: String? = null,
        @SerializedName("dropdownName") private val dropdownName: String? = null
) {
    fun getDropdownCode() = dropdownCode
    fun getDropdownName() = dropdownName

    /**
     * The printed text uses the label PaymentFrequencyResponse.
     */
    override fun toString(): String =
            "PaymentFrequencyResponse(dropdownCode=$dropdownCode, dropdownName=$dropdownName)"
}

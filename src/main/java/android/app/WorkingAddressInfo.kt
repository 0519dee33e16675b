/*
 * A Parcelable work address whose fields all default to an empty string. Some are non-null, such
 * as district and postCode, and the rest are nullable.
 */
package android.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkingAddressInfo(
    val addressNo: String = "",
    val alley: String? = "",
    val building: String? = "",
    val buildingFloor: String? = "",
    val buildingRoom: String? = "",
    val district: String = "",
    val fax: String? = "",
    val moo: String? = "",
    val postCode: String = "",
    val province: String = "",
    val soi: String? = "",
    val street: String? = "",
    val subDistrict: String = "",
    val village: String? = "",
    val workTel: String? = "",
    val workTelExt: String? = ""
) : Parcelable

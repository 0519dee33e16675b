/*
 * Gson request body for a working address, with each property mapped to a JSON key of the same
 * name. The properties addressNo, district, subDistrict, province and postCode are non-null, and
 * the other eleven are nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null properties from serialized output by default unless serializeNulls is enabled,
 * so unset optional fields simply do not appear in the request. As a data class, its equality,
 * hashCode and copy cover all sixteen properties.
 */
data class WorkingAddressInfoRequest(@SerializedName("addressNo")
                                 val addressNo : String,

                                 @SerializedName("alley")
                                 val alley : String?,

                                 @SerializedName("building")
                                 val building : String?,

                                 @SerializedName("buildingFloor")
                                 val buildingFloor : String?,

                                 @SerializedName("buildingRoom")
                                 val buildingRoom : String?,

                                 @SerializedName("district")
                                 val district : String,

                                 @SerializedName("fax")
                                 val fax : String?,

                                 @SerializedName("moo")
                                 val moo : String?,

                                 @SerializedName("postCode")
                                 val postCode : String,

                                 @SerializedName("province")
                                 val province : String,

                                 @SerializedName("soi")
                                 val soi : String?,

                                 @SerializedName("street")
                                 val street : String?,

                                 @SerializedName("subDistrict")
                                 val subDistrict : String,

                                 @SerializedName("village")
                                 val village : String?,

                                 @SerializedName("workTel")
                                 val workTel : String?,

                                 @SerializedName("workTelExt")
                                 val workTelExt : String?
)

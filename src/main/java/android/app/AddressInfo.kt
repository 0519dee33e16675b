/*
 * Carries a postal address between Android components by writing its thirteen string fields into a
 * Parcel and reading them back in the same order through the companion creator.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
    val addressNo: String = "",
    val alley: String? = "",
    val building: String? = "",
    val buildingFloor: String? = "",
    val buildingRoom: String? = "",
    val district: String? = "",
    val moo: String? = "",
    val postCode: String? = "",
    val province: String? = "",
    val soi: String? = "",
    val street: String? = "",
    val subDistrict: String? = "",
    val village: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel; swapping two lines would
     * load each value into the other field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressNo)
        parcel.writeString(alley)
        parcel.writeString(building)
        parcel.writeString(buildingFloor)
        parcel.writeString(buildingRoom)
        parcel.writeString(district)
        parcel.writeString(moo)
        parcel.writeString(postCode)
        parcel.writeString(province)
        parcel.writeString(soi)
        parcel.writeString(street)
        parcel.writeString(subDistrict)
        parcel.writeString(village)
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        /**
         * addressNo is the only non-null field, so its read is asserted with !!; a null there
         * throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): AddressInfo = AddressInfo(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<AddressInfo?> = arrayOfNulls(size)
    }
}

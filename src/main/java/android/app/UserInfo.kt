/*
 * Holds a user's profile and writes it to a Parcel and reads it back, so it can pass between
 * Android components. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order. Booleans travel as 1 or 0, and each nullable nested object is preceded by a 1 or 0
 * presence flag. titleDisplay is declared in the body, so it is neither parceled nor part of
 * equals or copy; after a round trip it equals title again.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable
import com.valdenia.dsl.core.extension.toWrapDate

data class UserInfo(
    val citizenID: String,
    val dob: String,
    var firstName: String,
    var lastName: String,
    val age: Int,
    val ageYear: Int,
    var title: String,
    var citizenIdDisplay: String?,
    val acceptTermCondition: Boolean,
    val unknownDobFlag: Int,
    val personalStatus: Boolean,
    val contact: ContactInfo?,
    val spouse: SpouseInfo?,
    val addresses: UserAddresses?,
    val emailSettingInfo: EmailSettingInfo?
) : Parcelable {

    var titleDisplay: String = title

    fun getFullName(): String = "$firstName $lastName"

    /**
     * Reads titleDisplay rather than title, so a display title set after construction appears
     * here.
     */
    fun getTitledFullName(): String = "$titleDisplay $firstName $lastName"

    fun getFormattedDob(): String = dob.toWrapDate()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(citizenID)
            writeString(dob)
            writeString(firstName)
            writeString(lastName)
            writeInt(age)
            writeInt(ageYear)
            writeString(title)
            // citizenIdDisplay is the only nullable string written; readString returns the same
            // null when reading it back.
            writeString(citizenIdDisplay)
            writeInt(if (acceptTermCondition) 1 else 0)
            writeInt(unknownDobFlag)
            writeInt(if (personalStatus) 1 else 0)
            // The flag tells the reader whether nested data follows. For example, a null contact
            // writes only 0, and createFromParcel then skips ContactInfo entirely.
            if (contact != null) {
                writeInt(1)
                contact.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (spouse != null) {
                writeInt(1)
                spouse.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (addresses != null) {
                writeInt(1)
                addresses.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (emailSettingInfo != null) {
                writeInt(1)
                emailSettingInfo.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Zero declares that the parceled contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                citizenID = parcel.readString()!!,
                dob = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                age = parcel.readInt(),
                ageYear = parcel.readInt(),
                title = parcel.readString()!!,
                citizenIdDisplay = parcel.readString(),
                acceptTermCondition = parcel.readInt() != 0,
                unknownDobFlag = parcel.readInt(),
                personalStatus = parcel.readInt() != 0,
                contact = if (parcel.readInt() != 0) ContactInfo.CREATOR.createFromParcel(parcel) else null,
                spouse = if (parcel.readInt() != 0) SpouseInfo.CREATOR.createFromParcel(parcel) else null,
                addresses = if (parcel.readInt() != 0) UserAddresses.CREATOR.createFromParcel(parcel) else null,
                emailSettingInfo = if (parcel.readInt() != 0) EmailSettingInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Gives the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Session holds the signed-in state: user info, account, role, access token and public key. It is
 * Parcelable by hand. writeToParcel writes a presence flag before each nested object, and
 * SessionCreator reads the values back in the same order.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class Session(
    var userInfo: UserInfo? = null,
    var userAccount: UserAccount? = null,
    var role: RoleItem? = null,
    var accessToken: String? = null,
    var publicKey: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Each nullable object is preceded by an int flag, 0 for absent and 1 for present, and the
        // object's own fields follow only when the flag is 1.
        if (userInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userInfo?.writeToParcel(out, flags)
        }
        if (userAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userAccount?.writeToParcel(out, flags)
        }
        if (role == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            role?.writeToParcel(out, flags)
        }
        // The two strings come last and are written directly, with no flag of their own.
        out.writeString(accessToken)
        out.writeString(publicKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = SessionCreator()
    }

    class SessionCreator : Parcelable.Creator<Session> {
        /**
         * The read order must match writeToParcel exactly: three flag-guarded objects, then the
         * token and key. A nonzero flag triggers the matching CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): Session =
            Session(
                parcel.readInt().takeIf { it != 0 }?.let { UserInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { UserAccount.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { RoleItem.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
            )

        /**
         * The new array starts out filled with nulls.
         */
        override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
    }
}

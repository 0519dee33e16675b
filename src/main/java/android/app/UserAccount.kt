/*
 * Holds one loan account's balances, status flags and linked receiving account, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same field order. Booleans travel as 0/1 ints, and the nullable Double and ReceivingAccount
 * are each preceded by a 0/1 presence flag. Properties declared in the body are not written, so an
 * instance read back from a Parcel has them at their defaults, with loanTypeCopy reset to
 * loanType.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class UserAccount(
    val acctNo: String,
    val acctStatus: String,
    val acctStatusCode: String,
    val islamicFlag: Boolean,
    val gracePeriod: Boolean,
    val loanType: String,
    val principal: Double,
    val totalDebt: Double,
    val totalPaid: Double,
    val lastPayment: String?,
    val lastPaymentAmount: Double?,
    val lastUpdateDTM: String?,
    val receivingAcct: ReceivingAccount?,
    val linkEmployer: Boolean,
    val grpFlag: String?,
    val grpFlagDesc: String?,
    val legalStatusCode: String?,
    val legalStatusName: String?,
    val debtAdjustFlag: Boolean,
    val cif: String
) : Parcelable {
    /**
     * Starts equal to loanType but is a separate mutable field. Changing it leaves loanType alone,
     * and being a body property, it is outside the data class's equals, hashCode and copy.
     */
    var loanTypeCopy = loanType

    /*
     * What the dashboard's account card reads besides the fields above. The first five come from
     * the account list (UserResourceUseCase sets them) and, like loanTypeCopy, are not parcelled.
     */

    /** "1" when the card shows the loan total and the paid percentage. */
    var accountFlag: String? = null

    /** The amount lent. */
    var totalLoanAmount: Double = 0.0

    /** The date the figures stand at. */
    var asOfDate: String? = null

    /** Whether the account is paid through internet banking (kept as the IBANK setting). */
    var iBank: Boolean = false

    /** Whether the account is registered for debt restructuring. */
    var isRegistered: Boolean = false

    /**
     * These read-only aliases expose constructor fields under the names the card reads, and they
     * store nothing of their own.
     */
    val totalPaidAmount: Double get() = totalPaid

    val lastPaymentDate: String? get() = lastPayment

    val legalStatus: String? get() = legalStatusName

    val legalStatusDetail: String? get() = grpFlagDesc
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on acctNo, acctStatus,
     * acctStatusCode, loanType and cif rely on those having been written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt().let { amountFlag -> if (amountFlag == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { present -> if (present != 0) ReceivingAccount.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    /**
     * Derives the paid share from principal against totalDebt, not from totalPaid. For example,
     * totalDebt 1000 and principal 250 give (750 / 1000) * 100 = 75.0. A totalDebt of 0 gives NaN
     * or an infinity under Double division.
     */
    fun getPaidPercent(): Double {
        return (( totalDebt - principal ) / totalDebt) * 100
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acctNo)
        parcel.writeString(acctStatus)
        parcel.writeString(acctStatusCode)
        parcel.writeInt(if (islamicFlag) 1 else 0)
        parcel.writeInt(if (gracePeriod) 1 else 0)
        parcel.writeString(loanType)
        parcel.writeDouble(principal)
        parcel.writeDouble(totalDebt)
        parcel.writeDouble(totalPaid)
        parcel.writeString(lastPayment)
        // The presence flag comes first: 0 means null and nothing follows, and 1 means the Double
        // follows. The constructor checks the same flag before reading.
        lastPaymentAmount.let {
            if (it == null ) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(lastUpdateDTM)
        // Uses the same flag scheme. ReceivingAccount writes itself inline here, and the
        // constructor hands the parcel to ReceivingAccount.CREATOR at the same point.
        receivingAcct.let {
            if (it == null ) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (linkEmployer) 1 else 0)
        parcel.writeString(grpFlag)
        parcel.writeString(grpFlagDesc)
        parcel.writeString(legalStatusCode)
        parcel.writeString(legalStatusName)
        parcel.writeInt(if (debtAdjustFlag) 1 else 0)
        parcel.writeString(cif)
    }

    /**
     * No file descriptors are written, so this reports 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as Parcelable requires, so the framework can rebuild
     * instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel): UserAccount {
            return UserAccount(parcel)
        }

        override fun newArray(size: Int): Array<UserAccount?> {
            return arrayOfNulls(size)
        }
    }
}

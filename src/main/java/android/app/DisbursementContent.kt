/*
 * Holds one disbursement tied to a contract, with its academic term, status, signing and
 * completion dates and the borrower's name parts. It is Parcelable, so it can be passed between
 * Android components.
 */
package android.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisbursementContent(
        val academicYear: String,
        val semester: String,
        val eduSubLevelCode: String,
        val classYearCode: String?,
        val disbursementId: String,
        val disbursementNo: String?,
        val disburseStatusCode: String?,
        val contractId: String,
        val contractNo: String?,
        val requiredSignWithin: String?,
        val signedCompleteDate: String?,
        val cid: String?,
        val titleName: String?,
        val firstNameTh: String?,
        val lastNameTh: String?,
        val fullNameTh: String?,
        val cancelProcess: CancelProcess?,
        val disburseCompleteDate: String?,
        val cancelCompleteDate: String?,
        val updateDate: String?
) : Parcelable {
    /**
     * The title is joined straight to the first name and a space comes before the last name, so
     * "Mr." + "A" + "B" gives "Mr.A B".
     */
    val thaiNameWithTitle get() = "$titleName$firstNameTh $lastNameTh"
}

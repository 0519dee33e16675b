/*
 * Gathers the detail screen's sections as typed references. Most of them are nested bindings, one
 * for each part, beside the skip-semester layout and the RecyclerView. a() returns the
 * ConstraintLayout root.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The sections of a disbursement's detail (fragment_loan_disbursement_detail), bound by its fragment. */
class LoanDisbursementDetailBinding(
    val rootView: ConstraintLayout,
    val academic: AcademicBinding,
    val accountInfo: AccountInfoBinding2,
    val allowance: AllowanceBinding2,
    val document: DocumentBinding,
    val education: EducationFeeBinding,
    val info: InfoBinding,
    val llSkipSemesterInfo: LinearLayoutCompat,
    val loading: LoadingLayoutBinding,
    val over: OverBinding,
    val recyclerView: RecyclerView,
    val sign: SignBinding2,
    val total: TotalBinding2,
) : mn {
    override fun a(): View = rootView
}

/*
 * On each emission, ignores the emitted value and builds suspension info from the request view
 * model's active request. It stores that info in postponeState and then opens the suspension
 * document upload screen.
 */
package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

/**
 * Consumer ที่ส่งข้อมูลคำขอพักชำระไปยังหน้าอัปโหลดเอกสาร
 */
class RequestLandingConsumer<T>(
    private val fragment: RequestLandingFragment
) : Consumer<T> {
    override fun accept(t: T) {
        fragment.run {
            // If any link in this chain is null, the request number, reason and status become
            // empty strings, and the due date and sub-reason stay null.
            val activeRequest = requestViewModel.requestStatusValue?.suspendStatus?.activeRequest
            loanDetailViewModel.postponeState.k(
                PostponeAndSuspensionInfo(
                    RequestType.SUSPENSION,
                    activeRequest?.requestNo ?: "",
                    activeRequest?.requestReason ?: "",
                    activeRequest?.requestStatus ?: "",
                    activeRequest?.docSubmitDue,
                    activeRequest?.subReason
                )
            )
            navigateTo(R.id.nextToDocumentSuspendUpload)
        }
    }
}

/*
 * Consumer that ignores each emitted value and navigates the loan submit fragment to the document
 * download destination.
 */
package android.app

import io.reactivex.functions.Consumer
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R

class DocumentDownloadObserver<T>(private val fragment: LoanSubmitLandingFragment) : Consumer<T> {
    override fun accept(t: T) = fragment.navigate(R.id.actionToDocumentDownload)
}

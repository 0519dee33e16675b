/*
 * On any emitted value, ignoring its content, publishes the fragment's topic groups to the
 * document list view model and then opens the upload confirm screen.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class LoanDocumentUploadConsumer<T>(private val fragment: LoanDocumentUploadFragment) : Consumer<T> {

    override fun accept(t: T) {
            fragment.documentListViewModel.results.value = fragment.topicGroups
            fragment.navigateTo(R.id.nextToDocumentUploadConfirm)
    }
}

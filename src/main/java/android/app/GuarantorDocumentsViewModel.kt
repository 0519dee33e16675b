package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * The documents of a new guarantor (the "O" choice). fetchDocumentForm() asks the LOS which
 * documents the contract's guarantor step needs (refID, the contract's status, the step as
 * functionName and the sub-step as personTypeCode) and posts them to documentStatus. The files are
 * attached and uploaded by the step's base (LoanDocumentBaseFragment), which says through
 * setDocumentComplete() whether every topic has its files: isDocumentComplete() is what the step's
 * Next reads. A parent or the legal representative needs no documents. documentFormData is the
 * topic form the step observes (the base downloads forms through LoanDocumentViewModel).
 */
@HiltViewModel
class GuarantorDocumentsViewModel @Inject constructor(
    private val requiredDocuments: RequiredLoanDocumentUseCase
) : ViewModel() {
    val documentFormData = MutableLiveData<Resource<File>>()
    val documentStatus = MutableLiveData<Resource<List<DocumentRequirement>>>()

    fun fetchDocumentForm(referenceId: String, formType: String, step: String, subStep: String) {
        documentStatus.value = Resource.Loading()
        requiredDocuments.execute(
            RequireLoanDocumentParam(referenceId, formType, step, subStep),
            PostingObserver(documentStatus)
        )
    }

    private var documentComplete = false

    fun setDocumentComplete(complete: Boolean) {
        documentComplete = complete
    }

    fun isDocumentComplete(): Boolean = documentComplete

    override fun onCleared() {
        requiredDocuments.disposables.dispose()
    }

    private class PostingObserver<T>(private val target: MutableLiveData<Resource<T>>) : BaseObserver<T>() {
        override fun onNext(response: T) = target.postValue(Resource.Success(response))

        override fun onError(e: Throwable) = target.postValue(Resource.Error(e))
    }
}

package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * The documents of a new guarantor (the "O" choice). fetchDocumentForm() asks the LOS which
 * documents the contract's guarantor step needs (refID, the contract's status, the step as
 * functionName and the sub-step as personTypeCode) and posts them to documentStatus;
 * fetchForm() downloads a topic's form or example into documentFormData. The guarantor's files
 * cannot be uploaded yet (the upload state of LoanDocumentBaseFragment is not in the build), so
 * isDocumentComplete() stays false and a new guarantor cannot go on; a parent or the legal
 * representative needs no documents.
 */
@HiltViewModel
class GuarantorDocumentsViewModel @Inject constructor(
    private val requiredDocuments: RequiredLoanDocumentUseCase,
    private val formDocument: LoanDocumentUseCase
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

    /** The form or example of a group, sent with its static flag as the loan documents send it. */
    fun fetchForm(form: String, referenceId: String, formType: String, group: DocumentUploadGroup) {
        val param = LoanDocumentParam(referenceId, form, group.topicId, formType).apply {
            val static = if (form == group.formId) group.formStaticFlag else group.exampleStaticFlag
            if (form == group.formId) formStaticFlag = static else exampleStaticFlag = static
            tempDocFlag = !static
        }
        documentFormData.value = Resource.Loading()
        formDocument.execute(param, PostingObserver(documentFormData))
    }

    fun isDocumentComplete(): Boolean = false

    override fun onCleared() {
        requiredDocuments.disposables.dispose()
        formDocument.disposables.dispose()
    }

    private class PostingObserver<T>(private val target: MutableLiveData<Resource<T>>) : BaseObserver<T>() {
        override fun onNext(response: T) = target.postValue(Resource.Success(response))

        override fun onError(e: Throwable) = target.postValue(Resource.Error(e))
    }
}

package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The documents of a new guarantor (the "O" choice). The upload form they need (the document
 * groups' adapter, LoanContractGuarantorObserver5 and GuarantorDocumentObserver over
 * LoanDocumentBaseFragment's upload state) is not in the build yet, so no document can be added:
 * fetchDocumentForm() posts no form and isDocumentComplete() stays false, so a new guarantor
 * cannot go on; a parent or the legal representative needs no documents.
 */
class GuarantorDocumentsViewModel : ViewModel() {
    val documentFormData = MutableLiveData<Any?>()
    val documentStatus = MutableLiveData<Any?>()

    @Suppress("UNUSED_PARAMETER")
    fun fetchDocumentForm(referenceId: String, formType: String, step: String, subStep: String) {}

    fun isDocumentComplete(): Boolean = false
}

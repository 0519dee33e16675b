package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment
import th.or.studentloan.app.R

/**
 * Observer that builds the guarantor's document groups from the loaded document requirements.
 */
class GuarantorDocumentObserver(private val fragment: LoanContractGuarantorFragment) :
    xg<Any> {
    override fun a(it: Any?) {
        when (it) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                @Suppress("UNCHECKED_CAST")
                val documentData = it.data as List<DocumentRequirement>
                val documentType = fragment.masterDataViewModel.findMasterData(
                    "LOS_DOCUMENT_TYPE"
                )
                // The list is replaced on every success, so a repeated emission rebuilds the
                // groups instead of appending duplicates.
                fragment.documentGroups = mutableListOf<DocumentUploadGroup>()
                documentData.forEach { document ->
                    val guarantorView = fragment.guarantorViewModel.currentGuarantor()
                    val requestDocument =
                        guarantorView?.guarantorInfo?.document?.map { doc ->
                            DocumentDetail(
                                type = doc.docFormat,
                                docId = doc.docId,
                                name = doc.docName,
                                status = doc.docType ?: "",
                                contractId = fragment.contractViewModel.currentContractId(),
                                size = doc.size,
                                topicId = doc.topicId
                            )
                        }
                    // With no matching master-data code, the group gets an empty title and a null
                    // description.
                    val documentMasterData =
                        documentType.firstOrNull { mData -> mData.code == document.docType }
                    val documentGroup = DocumentUploadGroup().apply {
                        this.documentType = document.docType
                        this.topicId = document.topicId
                        this.exampleId = document.example
                        this.exampleStaticFlag = document.exampleStaticFlag
                        this.formId = document.form
                        formStaticFlag = document.formStaticFlag
                        docTitle = documentMasterData?.display ?: ""
                        docDescription = documentMasterData?.desc
                        requireFlag = document.requiredFlag
                        // A guarantor with no documents gets an empty mutable list rather than
                        // null.
                        requestDocuments = requestDocument?.toMutableList() ?: mutableListOf()
                    }
                    fragment.documentGroups.add(documentGroup)
                }
                // With no requirements, the document section keeps its current visibility and the
                // adapter is not updated.
                if (fragment.documentGroups.isNotEmpty()) {
                    fragment.binding.document.run {
                        toVisible()
                        tvSubCaption.toVisible()
                        tvSubCaption.setText(R.string.loan_submit_document_max)
                        documentList.j0(fragment.guarantorWatcher)
                        fragment.guarantorWatcher.updateItems(
                            fragment.documentGroups
                        )
                    }
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // Loading is dismissed first, so the alert never appears over the spinner.
                val ex = it.throwable.toError()
                fragment.showAlert(
                    resultCode = ex.resultCode,
                    message = ex.getDescription(),
                    onOk = IgnoreStringAction
                )
            }
        }
    }
}

/*
 * Turns a loading state, a list of document requirements or an error into the guarantor screen's
 * state. On success it rebuilds the fragment's documentGroups from scratch: each requirement
 * becomes one DocumentUploadGroup, titled from the LOS_DOCUMENT_TYPE master data and filled with
 * the guarantor's existing files of the same type. The groups then go to the fragment's
 * guarantorWatcher, which is also set as the document list adapter. Loading shows the progress
 * indicator, and both success and error dismiss it.
 */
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
    xg<Resource<List<DocumentRequirement>>> {
    override fun a(it: Resource<List<DocumentRequirement>>) {
        when (it) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                @Suppress("UNCHECKED_CAST")
                val documentData = it.data as List<DocumentRequirement>
                // Fetched once before the loop; each requirement is matched against this list by
                // code.
                val documentType = fragment.masterDataViewModel.getMasterByGroup(
                    "LOS_DOCUMENT_TYPE"
                )
                // A fresh list on every success, so a repeated emission replaces the groups
                // instead of adding to them.
                fragment.documentGroups = mutableListOf<DocumentUploadGroup>()
                documentData.forEach { document ->
                    val guarantorView = fragment.guarantorViewModel.getContract()
                    // Null when the contract, its guarantor info or its document list is null, and
                    // the group then gets an empty list; files without a type or topic get empty
                    // strings.
                    val requestDocument =
                        // Only the files of this type are listed under its topic.
                        guarantorView?.guarantorInfo?.document?.filter { doc -> doc.docType == document.docType }?.map { doc ->
                            DocumentDetail(
                                docFormat = doc.format,
                                docId = doc.docId,
                                docName = doc.name,
                                docType = doc.docType ?: "",
                                refId = fragment.loanContractViewModel.contractId(),
                                size = doc.size,
                                topicId = doc.topicId ?: ""
                            )
                        }
                    // With no master entry for the type, such as an unknown code, the title
                    // becomes an empty string and the description null.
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
                        requestDocuments = requestDocument?.toMutableList() ?: mutableListOf()
                    }
                    fragment.documentGroups.add(documentGroup)
                }
                // With no requirements the document section is left as it is and is not shown
                // here.
                if (fragment.documentGroups.isNotEmpty()) {
                    fragment.binding.document.run {
                        root.toVisible()
                        subCaption.toVisible()
                        subCaption.setText(R.string.loan_submit_document_max)
                        documentList.adapter = fragment.guarantorWatcher
                        fragment.guarantorWatcher.updateItems(
                            fragment.documentGroups
                        )
                    }
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // The error's result code and description become the alert's code and message.
                val ex = it.throwable.toError()
                fragment.showAlert(
                    code = ex.resultCode,
                    message = ex.desc,
                    onConfirm = IgnoreStringAction
                )
            }
        }
    }
}

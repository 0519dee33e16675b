/*
 * Reacts to a Resource state for the loan-contract account screen. While loading it shows a
 * loading indicator, and on error it shows an alert built from the throwable. On success it
 * rebuilds the fragment's document groups and attaches a new DocumentFormAdapter2 to the form
 * list. For each returned document type it joins two sources: the files of that type already held
 * in the account view model's current check-user result, and a display name and description from
 * the LOS_DOCUMENT_TYPE master group.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class LoanContractAccountObserver2(val fragment: LoanContractAccountFragment) : xg<Any?> {

    override fun a(o: Any?) {
        // A null state is allowed and does nothing. Any value that is not a Resource throws
        // ClassCastException at this cast.
        when (val state = o as Resource<*>?) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val documentTypes = state.data as List<DocumentType>
                val masterDataTypes = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")
                fragment.resetDocumentList(ArrayList())
                for (documentType in documentTypes) {
                    var documentDetails: MutableList<DocumentDetail>? = null
                    // The account result is read again for every document type. If it is not a
                    // Success, contractInfo is null and that type gets an empty file list.
                    val accountState = fragment.accountViewModel.checkUserResult.d()
                    val contractInfo = (if (accountState is Resource.Success) accountState.data else null) as LoanContractInfo?
                    contractInfo?.borrowerAccInfo?.document?.let { accDocument ->
                        // Only the files of this type are listed under its topic.
                        documentDetails = accDocument.filter { it.docType == documentType.docType }.map { document ->
                            DocumentDetail(
                                    docFormat = document.format,
                                    docId = document.docId,
                                    docName = document.name,
                                    docType = document.docType ?: "",
                                    refId = fragment.contractViewModel.contractId(),
                                    size = document.size,
                                    topicId = document.topicId ?: ""
                            )
                        }.toMutableList()
                    }
                    // mdt!! throws if the master list holds a null entry. When no code matches,
                    // the group's display falls back to an empty string and its description to
                    // null.
                    val masterDataType = masterDataTypes.firstOrNull { mdt -> mdt!!.code == documentType.docType }
                    fragment.documentGroups.add(DocumentUploadGroup(documentType.docType, documentType.topicId, documentType.example, documentType.form, masterDataType?.display ?: "", masterDataType?.desc, documentType.requiredFlag, documentDetails ?: ArrayList()))
                }
                // A new adapter is built on every Success and replaces the previous one on the
                // RecyclerView, then receives the whole documentGroups list.
                val documentFormAdapter = DocumentFormAdapter2(fragment.onItemBound, fragment.onDocumentBound, fragment.onFormSelected)
                fragment.binding.layoutDocumentForm.rvDocumentForm.adapter = documentFormAdapter
                documentFormAdapter.setItems(fragment.documentGroups)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError turns the throwable into the result code and description shown in the
                // alert. Confirming runs IgnoreStringAction.
                val error = state.throwable.toError()
                fragment.showAlert(
                        code = error.resultCode,
                        message = error.desc,
                        onConfirm = IgnoreStringAction
                )
            }
            null -> {}
        }
    }
}

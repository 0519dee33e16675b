package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep2Fragment

/**
 * Renders the required-document list: Loading shows the spinner, Success builds one document group
 * per required document, and Error hides the spinner and shows an alert.
 */
class ReportStatusStep2StateObserver(private val fragment: ReportStatusStudentStep2Fragment) :
    Observer<Resource<List<LoanRequireDocument>, Exception>> {
    override fun onStateChanged(state: Resource<List<LoanRequireDocument>, Exception>?) {
        // A null state matches no branch, so the screen is left unchanged.
        when (state) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {

                fragment.binding.loading.toGone()
                val requireDocuments = state.data

                // Group titles and descriptions come from the LOS_DOCUMENT_TYPE master data,
                // matched by code against each docType.
                val masterData = fragment.masterDataViewModel().findByType("LOS_DOCUMENT_TYPE")

                // Starts from an empty list on every Success, so repeated emissions do not append
                // duplicate groups.
                fragment.apply { documentGroups = mutableListOf() }
                for (requireDocument in requireDocuments) {

                    // A null fileName becomes an empty string. The mimeType comes from
                    // shareViewModel, not from the source item.
                    val studentStatusDoc = fragment.shareViewModel.studentStatusDocuments().map {

                        DocumentItem2(
                            index = it.index,
                            type = it.type,
                            uri = it.uri,
                            fileName = it.fileName ?: "",
                            mimeType = fragment.shareViewModel.mimeType(),
                            docPath = it.docPath,
                            docHash = it.docHash,
                            isLocked = it.isLocked,
                        )

                    }

                    val transcriptDoc = fragment.shareViewModel.transcriptDocuments().map {

                        DocumentItem2(
                            index = it.index,
                            type = it.type,
                            uri = it.uri,
                            fileName = it.fileName ?: "",
                            mimeType = fragment.shareViewModel.mimeType(),
                            docPath = it.docPath,
                            docHash = it.docHash,
                            isLocked = it.isLocked,
                        )

                    }

                    // If no master entry matches, the title is empty and the description is null.
                    val masterDataDoc =
                        masterData.firstOrNull { it.code == requireDocument.docType }


                    fragment.documentGroups.add(DocumentGroup().apply {
                        documentType = requireDocument.docType
                        topicId = requireDocument.topicId
                        exampleId = requireDocument.example
                        exampleStaticFlag = requireDocument.exampleStaticFlag
                        formId = requireDocument.form
                        formStaticFlag = requireDocument.formStaticFlag
                        docTitle = masterDataDoc?.display ?: ""
                        docDescription = masterDataDoc?.desc
                        requireFlag = requireDocument.requiredFlag
                        // Only "student_status" and "transcript" groups get the documents held in
                        // shareViewModel. Other types keep the default requestDocuments of
                        // DocumentGroup.
                        if (requireDocument.docType == "student_status") requestDocuments =
                            studentStatusDoc.toMutableList()
                        if (requireDocument.docType == "transcript") requestDocuments =
                            transcriptDoc.toMutableList()
                    })

                }

                // If there are no groups, the documentGroup view keeps whatever visibility it
                // already had.
                if (fragment.documentGroups.isNotEmpty()) {
                    fragment.binding.documentGroup.apply {
                        this.toVisible()
                        val docAdapter = DocumentFormAdapter2(
                            onAttachFileCallback = fragment.attachFileCallback,
                            onCreateChild = fragment.createChildCallback,
                            onButtonCallback = fragment.downloadCallback
                        )
                        this.documentList.j0(docAdapter)
                        docAdapter.g(fragment.documentGroups)
                    }
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val dslError = state.exception.toError()
                // Confirming the alert runs no extra action.
                fragment.showAlert(
                    resultCode = dslError.resultCode,
                    description = dslError.description,
                    onPositiveClick = {},
                )
            }
        }
    }
}

/*
 * Reacts to each state of a required-document request for step 2 of the student status report: a
 * spinner while loading, a list of document groups on success, an alert on error. On success it
 * builds one DocumentGroup per required document, titling it from the LOS_DOCUMENT_TYPE master
 * data and filling the student_status and transcript groups with files already held in the
 * fragment's shareViewModel. The groups are stored on the fragment and handed to a
 * DocumentFormAdapter2 wired to the fragment's attach, child-creation and download callbacks.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep2Fragment

class ReportStatusStep2StateObserver(private val fragment: ReportStatusStudentStep2Fragment) :
    StateObserver<Resource<List<LoanRequireDocument>>> {
    override fun onStateChanged(state: Resource<List<LoanRequireDocument>>) {
        when (state) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {

                fragment.binding.loading.toGone()
                val requireDocuments = state.data

                // Master entries give each document type its display title and description,
                // matched by code.
                val masterData = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")

                // Replacing the list first means a repeated Success rebuilds the groups instead of
                // appending duplicates.
                fragment.apply { documentGroups = mutableListOf() }
                for (requireDocument in requireDocuments) {

                    // The files the report already holds (kept in shareViewModel by the landing or
                    // by this step's Next), a null type or topic as an empty string.
                    val studentStatusDoc = fragment.shareViewModel.getInstitutionList().map {

                        DocumentItem2(
                            docFormat = it.format,
                            docId = it.docId,
                            docName = it.name,
                            docType = it.docType ?: "",
                            refId = fragment.referenceId,
                            size = it.size,
                            topicId = it.topicId ?: "",
                            docDesc = it.description,
                            uneditableFlag = it.uneditableFlag,
                        )

                    }

                    // Transcript files come from the class-year list and are converted the same
                    // way as the student status files.
                    val transcriptDoc = fragment.shareViewModel.getClassYearList().map {

                        DocumentItem2(
                            docFormat = it.format,
                            docId = it.docId,
                            docName = it.name,
                            docType = it.docType ?: "",
                            refId = fragment.referenceId,
                            size = it.size,
                            topicId = it.topicId ?: "",
                            docDesc = it.description,
                            uneditableFlag = it.uneditableFlag,
                        )

                    }

                    // First entry whose code equals the required type; with no match the title
                    // becomes an empty string and the description null.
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
                        // Only student_status and transcript groups are prefilled with existing
                        // files, each from its own copied list; other types keep DocumentGroup's
                        // default.
                        if (requireDocument.docType == "student_status") requestDocuments =
                            studentStatusDoc.toMutableList()
                        if (requireDocument.docType == "transcript") requestDocuments =
                            transcriptDoc.toMutableList()
                    })

                }

                // With no required documents, the group view is not made visible and no adapter is
                // attached.
                if (fragment.documentGroups.isNotEmpty()) {
                    fragment.binding.documentGroup.apply {
                        this.toVisible()
                        val docAdapter = DocumentFormAdapter2(
                            attachFileCallBack = fragment.onItemBound,
                            createChildCallBack = fragment.onDocumentBound,
                            downloadCallback = fragment.onFormSelected
                        )
                        this.documentList.adapter = docAdapter
                        docAdapter.setItems(fragment.documentGroups)
                    }
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // toError turns the throwable into a result code and description for the alert,
                // whose confirm action does nothing.
                val dslError = state.throwable.toError()
                fragment.showAlert(
                    code = dslError.resultCode,
                    message = dslError.desc,
                    onConfirm = {},
                )
            }
        }
    }
}

/*
 * Reacts to the loading state of the required document list for step 2. It toggles the loading
 * view and shows an alert on error. On success it builds one DocumentGroup per required document,
 * naming it from master data and attaching the files already uploaded for that type and topic. The
 * groups are then handed to a DocumentFormAdapter2, or the form section is hidden when there are
 * none.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep2Fragment
import io.reactivex.functions.Consumer

class LoanDisbursementOverStep2Observer2(
    private val fragment: LoanDisbursementOverStep2Fragment,
) : Consumer<Resource<List<LoanRequireDocument>>> {
    override fun accept(resource: Resource<List<LoanRequireDocument>>) {
        when (resource) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                val documents = resource.data
                val documentTypes =
                    fragment.masterDataViewModel
                        .getMasterByGroup("LOS_DOCUMENT_TYPE")
                val documentTopics =
                    fragment.masterDataViewModel
                        .getMasterByGroup("LOS_DOCUMENT_TOPIC")
                // Each success replaces the fragment's groups with a new list, so repeated
                // emissions do not pile up entries.
                fragment.documentGroups = ArrayList()
                for (document in documents) {
                    // The type's master entry supplies the title and description; when no code
                    // matches, the title is empty and the description null.
                    val typeItem = documentTypes.firstOrNull { it.code == document.docType }

                    val disbursement = fragment.disbursementViewModel.getDisbursement()
                    // Only files from the current disbursement whose docType and topicId both
                    // match this requirement are attached; with no disbursement, the group starts
                    // empty.
                    val uploadedDocuments =
                        disbursement?.requestDisbursementInfo
                            ?.document
                            ?.filter { it.docType == document.docType && it.topicId == document.topicId }
                            ?: emptyList()

                    // Uploaded files are mapped to DocumentItem2 with the disbursement ID as
                    // refId. Missing type or topic becomes "" and a missing uneditable flag
                    // becomes false.
                    val documentItems =
                        uploadedDocuments.map { item ->
                            val refId = fragment.disbursementViewModel.getDisbursement()?.disbursementID ?: ""
                            DocumentItem2(
                                docFormat = item.format,
                                docId = item.docId,
                                docName = item.name,
                                docType = item.docType ?: "",
                                refId = refId,
                                size = item.size,
                                topicId = item.topicId ?: "",
                                uneditableFlag = item.uneditableFlag ?: false,
                            )
                        }.toMutableList()

                    val documentGroup =
                        DocumentGroup().apply {
                            topicId = document.topicId
                            documentType = document.docType
                            exampleId = document.example
                            exampleStaticFlag = document.exampleStaticFlag
                            formId = document.form
                            formStaticFlag = document.formStaticFlag
                            docTitle = typeItem?.display ?: ""
                            docDescription = typeItem?.desc
                            requireFlag = document.requiredFlag
                            requestDocuments = documentItems
                        }

                    fragment.documentGroups.add(documentGroup)
                }
                // Groups exist exactly when the document list is non-empty, so documents[0] below
                // is safe to read.
                if (fragment.documentGroups.isNotEmpty()) {
                    fragment.binding.layoutDocumentForm.toVisible()
                    // The form title comes from the first document's topic. It falls back to the
                    // raw topicId when master data has no matching code.
                    val topicItem = documentTopics.firstOrNull { it.code == documents[0].topicId }
                    val title = topicItem?.display ?: documents[0].topicId
                    fragment.binding.documentForm.title.text = title
                    val recyclerView = fragment.binding.documentForm.recyclerView
                    // The adapter gets the fragment's attach, child-creation and form-download
                    // callbacks and the groups just built.
                    recyclerView.adapter =
                        DocumentFormAdapter2(
                            attachFileCallBack = fragment.onItemBound,
                            createChildCallBack = fragment.onDocumentBound,
                            downloadCallback = fragment.onFormSelected,
                        ).apply {
                            setItems(fragment.documentGroups)
                        }
                } else {
                    fragment.binding.layoutDocumentForm.toGone()
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The throwable is converted to an error carrying resultCode and desc for the
                // alert, and the alert's action does nothing.
                resource.throwable.toError().run {
                    fragment.showAlert(code = resultCode, message = desc) {}
                }
            }
        }
    }
}

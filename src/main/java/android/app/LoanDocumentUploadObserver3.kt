/*
 * Observes the required-document load for the loan upload screen and turns it into topic groups
 * for the document list. Loading shows a spinner. On success it builds one DocumentTopic per
 * distinct topic, each with one DocumentUploadGroup per required-document row. It fills in titles
 * from master data and attaches documents already on the loan application. It then stores the
 * groups on the fragment and hands them to its adapter. An error dismisses the spinner and shows
 * an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class LoanDocumentUploadObserver3(
    val fragment: LoanDocumentUploadFragment
) : Observer {

    override fun onChanged(value: Any?) {
        // Any value that is not a Resource throws ClassCastException here.
        val resource = value as Resource<*>

        when (resource) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The skeleton shown over the list until the topics arrive gives the list back.
                fragment.skeletonHandle?.hide()
                val data = resource.data as List<LoanRequireDocument>
                val documentTypes = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")
                val documentTopics = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TOPIC")

                // One topic group per distinct topic id, in first-seen order
                val topicIds = HashSet<String>()
                // HashSet.add returns false for an id it already holds, so rows with topics A, B,
                // A, C keep only the first A, then B and C.
                val uniqueTopics = data.filter { topicIds.add(it.topicId) }

                val topicGroups = uniqueTopics.map { topicRequest ->
                    val topicDisplayName = documentTopics.find { it.code == topicRequest.topicId }?.display ?: ""
                    // Each required row of this topic becomes one group, so a docType listed twice
                    // under one topic gives two groups.
                    val documentGroups = data.filter { topicRequest.topicId == it.topicId }.map { documentRequest ->
                        val requestDocs = fragment.loanAppViewModel.getLoanApp()?.document
                            ?.filter { it.docType == documentRequest.docType && it.topicId == topicRequest.topicId }
                            ?: emptyList()
                        // A docType missing from master data gives an empty title and a null
                        // description.
                        val documentType = documentTypes.find { it.code == documentRequest.docType }

                        DocumentUploadGroup().apply {
                            this.documentType = documentRequest.docType
                            topicId = documentRequest.topicId
                            exampleId = documentRequest.example
                            exampleStaticFlag = documentRequest.exampleStaticFlag
                            formId = documentRequest.form
                            formStaticFlag = documentRequest.formStaticFlag
                            docTitle = documentType?.display ?: ""
                            docDescription = documentType?.desc
                            requireFlag = documentRequest.requiredFlag
                            requestDocuments = requestDocs.toMutableList()
                        }
                    }
                    DocumentTopic(topicRequest.topicId, topicDisplayName, documentGroups)
                }

                fragment.topicGroups = topicGroups
                fragment.documentAdapter.setItems(fragment.topicGroups)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                // A missing error description is shown as an empty message.
                fragment.showAlert(error.resultCode, error.description ?: "", onConfirm = IgnoreStringAction11)
            }
        }
    }
}

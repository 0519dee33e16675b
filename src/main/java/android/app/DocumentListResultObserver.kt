/*
 * Turns a loaded loan application's document list into a two-level structure of topics and
 * document types for the RecyclerView. Documents are grouped by topicId and then by docType within
 * each topic. Labels come from the LOS_DOCUMENT_TOPIC and LOS_DOCUMENT_TYPE master-data groups,
 * and the result goes to a new LoanItemAdapter. An empty list shows the empty view, errors show an
 * alert, and Loading is ignored.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDocumentDetailFragment

class DocumentListResultObserver(private val fragment: LoanSubmitDocumentDetailFragment) :
    Observer<Resource<LoanAppInfo>> {
    override fun onChanged(result: Resource<LoanAppInfo>) {
        when (result) {
            is Resource.Success -> {

                val document = result.data.document
                // A null document list leaves the screen unchanged, unlike an empty one.
                if (document != null) {
                    if (document.isNotEmpty()) {
                        val documentType =
                            fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")
                        val documentTopic =
                            fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TOPIC")

                        // 1. ดึง topic ไม่ซ้ำ
                        val topicGroups = document.distinctBy { it.topicId }

                        // distinctBy keeps the first document for each topicId, so topics follow
                        // first-occurrence order; for example, topics A, B, A yield groups A then
                        // B.
                        val topicDisplays = topicGroups.map { topicGroup ->
                            val topicLabel = documentTopic.firstOrNull {
                                it.code == topicGroup.topicId
                            }?.display ?: ""

                            // 2. ดึง document type ภายใต้ topic
                            val docTypeGroups = document
                                .filter { it.topicId == topicGroup.topicId }
                                .distinctBy { it.docType }

                            // Each group collects every document sharing this docType and topicId.
                            // docTitle falls back to empty and docDescription stays null when the
                            // type has no master entry.
                            val documentGroups = docTypeGroups.map { originGroup ->
                                val docTypeLabel = documentType.firstOrNull {
                                    it.code == originGroup.docType
                                }

                                val filesForThisDocType = document
                                    .filter {
                                        it.docType == originGroup.docType &&
                                                it.topicId == topicGroup.topicId
                                    }
                                    .toMutableList()

                                // topicId comes from the group's first document, which equals the
                                // enclosing topic because of the earlier filter. docName and
                                // docTypeName are left empty.
                                DocumentUploadGroup(
                                    documentType = originGroup.docType,
                                    topicId = originGroup.topicId,
                                    docName = "",
                                    docTypeName = "",
                                    docTitle = docTypeLabel?.display ?: "",
                                    docDescription = docTypeLabel?.desc,
                                    isOriginal = true,
                                    requestDocuments = filesForThisDocType
                                )
                            }.toMutableList()

                            DocumentTopic(
                                topicId = topicGroup.topicId,
                                topicName = topicLabel,
                                documentGroup = documentGroups
                            )
                        }

                        val adapter = LoanItemAdapter(
                            LoanSubmitDocumentDetailAction(fragment)
                        )
                        // A fresh adapter is created and attached on every success before its
                        // items are set.
                        fragment.binding.rvDocument.adapter = adapter
                        adapter.setItems(topicDisplays)
                    } else {
                        fragment.binding.empty.toVisible()
                    }

                }
            }
            is Resource.Error -> {
                val e = result.throwable.toError()
                // A null description becomes an empty string, and the confirm action does nothing.
                fragment.showAlert(e.resultCode, e.description.orEmpty(), onConfirm = {})
            }
            else -> {}
        }
    }
}

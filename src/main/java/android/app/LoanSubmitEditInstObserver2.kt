/*
 * Builds the document-correction screen from a Resource of LoanAppInfo. Loading shows a spinner.
 * Success with a documentCorrection sets the title and remark, then groups the failed document
 * items by topic into a TopicAdapter. Success without one navigates to the personal loan step.
 * Error shows an alert. Master-data lookups turn the type, topic and reason codes into display
 * text.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitEditInstFragment
import th.or.studentloan.app.R

class LoanSubmitEditInstObserver2(private val fragment: LoanSubmitEditInstFragment) : Observer<Resource<LoanAppInfo>> {
    override fun onChanged(resource: Resource<LoanAppInfo>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success -> {
                val loanAppInfo = resource.data
                val documentCorrection = loanAppInfo.documentCorrection

                if (documentCorrection != null) {
                    // The hosting activity must be a BaseActivity, because the cast throws
                    // otherwise.
                    val activity = fragment.activity as BaseActivity
                    activity.supportActionBar?.setTitle(R.string.loan_submit_edit_inst)

                    val documentTypes = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")
                    val topics = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TOPIC")
                    val reasons = fragment.masterDataViewModel.getMasterByGroup("LOS_INS_DOC_REJ_REASON")

                    if (documentCorrection.remarkByInstitue != null) {
                        fragment.binding.remark.toVisible()
                        fragment.binding.remark.remarkView.text = documentCorrection.remarkByInstitue
                    } else {
                        fragment.binding.remark.toGone()
                    }

                    val items = documentCorrection.items

                    // When items is null, no adapter is set, so the list keeps whatever it showed
                    // before.
                    if (items != null) {
                        val uniqueTopicIds = mutableSetOf<String?>()
                        // Set.add returns true only on the first occurrence, so one item per
                        // topicId is kept, in first-seen order. For example, topics A, B, A give
                        // A, B.
                        val uniqueItems = items.filter { uniqueTopicIds.add(it.topicId) }

                        val documentTopicList = uniqueItems.map { docItem ->
                            val topicTitle = topics.find { it.code == docItem.topicId }?.display ?: docItem.topicId
                            // Each group takes its items from the full list, not the deduplicated
                            // one, and keeps only those with verifyResultFlag false. For example,
                            // A passed, A failed and B passed give a group A holding one item.
                            val filteredItems = items
                                .filter { it.topicId == docItem.topicId && !it.verifyResultFlag }
                                .onEach { item ->
                                    item.docType = documentTypes.find { it.code == item.docType }?.display ?: item.docType
                                    // A reason code with no master entry falls back to the raw
                                    // code.
                                    var reason = reasons.find { it.code == item.verifyFailReasonCode }?.display ?: item.verifyFailReasonCode
                                    // Reason code "99" carries an additional free-text reason
                                    if (item.verifyFailReasonCode == "99") {
                                        // For example, the display "Other" and the free text
                                        // "blurry" give "Other : blurry". A reason that already
                                        // carries the prefix is kept as it is.
                                        if (item.verifyFailReason?.startsWith("$reason : ") == true) return@onEach
                                        reason = "$reason : ${item.verifyFailReason}"
                                    }
                                    item.verifyFailReason = reason
                                }
                            DocumentTopicGroup(
                                topicId = docItem.topicId,
                                topicName = topicTitle,
                                items = filteredItems
                            )
                        }.filter { it.items.isNotEmpty() }

                        val adapter = TopicAdapter()
                        fragment.binding.documentList.adapter = adapter
                        adapter.setItems(documentTopicList)
                    }
                } else {
                    fragment.navigateToLoanSubmitPersonal()
                }

                // The spinner is hidden on every Success, including the navigate path.
                fragment.binding.loading.toGone()
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val errorApi = resource.throwable.toError()
                // The alert shows the result code and the description, with a null description
                // becoming an empty string, and its callback does nothing.
                fragment.showAlert(errorApi.resultCode, errorApi.description.orEmpty()) {}
            }
        }
    }
}

/*
 * Shows the state of loading an applicant's disbursement-correction data on the edit fragment's
 * views. The observer takes a Resource and switches on its state. Loading shows the spinner. Error
 * hides the spinner and raises an alert built from the converted exception. Success fills the
 * reason card, the list of rejected documents grouped by topic, and the remark text. Master-data
 * groups from the fragment's view model turn raw codes into display text. On Success the spinner
 * is hidden only after every section has been set.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverEditFragment

class LoanDisbursementOverEditStateObserver(
  private val fragment: LoanDisbursementOverEditFragment
) : Observer {
  override fun onChanged(it: Any?) {
    (it as Resource<ApplicantInfo>).run {
      when (this) {
        is Resource.Loading -> fragment.binding.run {
          loading.toVisible()
        }
        is Resource.Success -> fragment.binding.run {
          val request = data.requestDisbursementInfo
          val requestCorrection = request?.requestCorrection

          // The reason card appears only when the flag is false; a true flag, or a missing
          // request, correction or flag, hides it.
          if (requestCorrection?.reasonCorrectFlag == false) {
            // Looks up the request's reason code in the LOS_REASON group, and the subtitle falls
            // back to "-" when no entry matches.
            val requestReason = fragment.masterDataViewModel.getMasterByGroup("LOS_REASON").find {
              it.code == request?.requestReasonCode
            }
            val requestReasonDetail = requestReason?.display
            listCard.run {
              subtitleText.setText(requestReasonDetail ?: "-")
              titleText.setText(request?.requestReason ?: "-")
              actionText.setText(requestCorrection.reasonCorrectRemark)
            }
            layoutReason.toVisible()
          } else {
            layoutReason.toGone()
          }

          // The answer's documents as the topic list's rows (their type and reason are rewritten below).
          val wasteRequest = requestCorrection?.documents?.map {
            ItemDocumentCorrection(it.docType, it.topicID, it.verifyFailReason, it.verifyFailReasonCode, it.verifyResultFlag)
          }
          if (wasteRequest != null) {
            rvEditInst.toVisible()

            //document type
            val docType = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TYPE")
            //topic id
            val topicId = fragment.masterDataViewModel.getMasterByGroup("LOS_DOCUMENT_TOPIC")
            //error code
            val errorCode = fragment.masterDataViewModel.getMasterByGroup("LOS_INS_DOC_REJ_REASON")

            // Builds one group per distinct topic, in order of first appearance, holding that
            // topic's documents whose verifyResultFlag is false. For example, documents (T1
            // passed, T1 failed, T2 passed) give T1 with one item and T2 with none, and T2 is then
            // dropped.
            val groups = wasteRequest.distinctBy { it.topicId }.map { disbursementDocument ->
              val findWaste: (ItemDocumentCorrection) -> Boolean = {
                it.topicId == disbursementDocument.topicId && !it.verifyResultFlag
              }
              DocumentTopicGroup(
                topicId = disbursementDocument.topicId,
                topicName = topicId.find { it.code == disbursementDocument.topicId }?.display
                  ?: disbursementDocument.topicId,
                items = wasteRequest.filter(findWaste).onEach {
                  // onEach changes the items in place, swapping the document-type code for its
                  // display text or keeping the code when nothing matches.
                  it.docType = docType.find { document -> it.docType == document.code }?.display
                    ?: it.docType
                  val failReason =
                    errorCode.find { code -> it.verifyFailReasonCode == code.code }?.display
                      ?: it.verifyFailReasonCode
                  // For reason code "99" the mapped text is joined with the document's own reason,
                  // as "mapped : own"; other codes keep only the mapped text.
                  it.verifyFailReason =
                    if (it.verifyFailReasonCode == "99")
                      "$failReason : ${it.verifyFailReason}"
                    else failReason
                }
              )
            }.filter {
              it.items.isNotEmpty()
            }
            rvEditInst.adapter = TopicAdapter().apply {
              this.setItems(groups)
            }
          } else {
            rvEditInst.toGone()
          }
          layoutRemark.toVisible()
          // The remark section is shown on every success, with "-" when there is no comment.
          remark.remarkText.setText(requestCorrection?.requestIncompleteComment ?: "-")
          loading.toGone()
        }
        is Resource.Error -> {
          fragment.binding.loading.toGone()
          val error: DslException = throwable.toError()
          fragment.showAlert(error.resultCode, error.desc, onConfirm = { })
        }
      }
    }
  }
}

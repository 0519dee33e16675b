/*
 * Renders a suspension-request detail screen from a stream of Resource states. Loading swaps the
 * loading container in. Success fills the loan accounts, borrower, reason, occupation, status and
 * document sections, and Error shows an alert whose confirm retries. The success path runs in a
 * fixed order. The reason branch fills the sub-reason before the request info is published to the
 * repayment view model. The status chain then colours the status, and the document-request block
 * runs after it, so it can overwrite that status text, colour and cancel visibility. Finally the
 * request documents are grouped into sections for the list adapter.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import android.app.LoanStatus as RequestStatus

/**
 * Holds only the fragment and reads its binding, view models and master data on every call, so it
 * keeps no state of its own between calls; views keep whatever visibility earlier calls gave them.
 */
class SuspensionDetailStateObserver(val fragment: SuspensionDetailFragment) : StateObserver<Any> {
  override fun onStateChanged(state: Any) {

    // The cast smart-casts `state` for the when below; any value that is not a Resource throws
    // ClassCastException here, so in practice the Any parameter accepts only Resource values.
    state as Resource<*>

      when (state) {
        is Resource.Loading<*> -> {
          // Loading and main containers are toggled as a pair so only one shows; Success reverses
          // the pair.
          fragment.binding.ctLoading.toVisible()
          fragment.binding.ctMain.toGone()
        }
        is Resource.Success<*> -> {
          fragment.binding.ctLoading.toGone()
          fragment.binding.ctMain.toVisible()

          // Nullable cast: null data skips all detail binding below while the loan-account list is
          // still filled; non-null data of another type throws.
          val suspensionDetail = state.data as SuspensionRequestDetail?

          val loanAccount =
            fragment.getSuspensionDetailViewModel().loanAccountsUseCase.invoke(Unit)
              .map { "${it.loanTypeCopy}\n(${it.acctNo})" }
          // Each account becomes two lines, copy then the account number in parentheses, so two
          // accounts give four lines; an empty list leaves the field blank.
          fragment.binding.layoutSuspensionInfo.tvLoanAccounts.text =
            loanAccount.joinToString("\n")

          // Everything from here to the document list needs a non-null detail.
          suspensionDetail?.also {
            // set borrower info all status
            fragment.binding.layoutBorrowerInfo.bindBorrowerInfo(suspensionDetail.userInfo)
            fragment.bindAddressInfo(fragment.binding.layoutAddressInfo, suspensionDetail.userInfo.deliveryAddr)
            fragment.binding.layoutContactInfo.bindContactInfo(suspensionDetail.userInfo.contact, ignoreExtraInfo = true)

            // Built with an empty subReason; the disability, chronic-disease and infection
            // branches overwrite it with their code, which may be null, while BANKRUPTCY and all
            // other reasons leave it empty.
            val postponeAndSuspensionInfo = PostponeAndSuspensionInfo(
              requestType = RequestType.SUSPENSION,
              requestNo = suspensionDetail.requestNo,
              requestReason = suspensionDetail.requestReason,
              requestStatus = suspensionDetail.requestStatus,
              docSubmitDue = suspensionDetail.docSubmitDue,
              subReason = ""
            )

            // set suspension section
            fragment.binding.layoutSuspensionInfo.also {
              val suspensionInfo = it
              suspensionInfo.tvRequestNo.text = suspensionDetail.requestNo
              // Hidden by default; only the NAPPR and NREVW status branches show it again with the
              // rejection text.
              suspensionInfo.tvReasonDetail.toGone()

              // Each reason fills its own fields and hides the sections of other reasons; the
              // first three resolve the sub-reason code against a master-data list named for that
              // reason.
              when (suspensionDetail.requestReason) {
                "DISABILITY" -> { // กรณี media ความพิการ
                  val disabilityList: List<MasterDataInfo> =
                    fragment.getMasterDataManager().getMasterDataItems(
                      "REASON_DISABILITY",
                    )

                  val mediaData = suspensionDetail.additionInfo.disabilityInfo?.disability
                  postponeAndSuspensionInfo.subReason = mediaData
                  // Exact code match; an unknown or null code gives an empty display, so the
                  // reason text is the heading followed by an empty line.
                  val display =
                    disabilityList.find { item -> item.code == mediaData }?.display ?: ""
                  suspensionInfo.tvReason.text = "พิการหรือทุพพลภาพ\n$display"
                  // The disability card layouts stay untouched here because this branch fills
                  // them; only the bankruptcy rows are hidden.
                  suspensionInfo.layoutBankruptcyCourt.toGone()
                  suspensionInfo.layoutBankruptcyCaseNumberRed.toGone()
                  suspensionInfo.layoutBankruptcyDate.toGone()

                  suspensionInfo.tvDisabilityCardIssuedDate.text =
                    suspensionDetail.additionInfo.disabilityInfo?.disabilityCardIssuedDate?.toDisplayDate()
                      ?: "-"

                  val cardNoExpireFlag =
                    suspensionDetail.additionInfo.disabilityInfo?.cardNoExpireFlag ?: null
                  // Only an explicit true shows the lifetime text; false or a missing flag falls
                  // back to the formatted expiry date, or "-" when that date is absent.
                  suspensionInfo.tvDisabilityCardExpiredDate.text =
                    if (cardNoExpireFlag == true) {
                      "ตลอดชีพ"
                    } else {
                      suspensionDetail.additionInfo.disabilityInfo?.disabilityCardExpiredDate?.toDisplayDate()
                        ?: "-"
                    }

                  suspensionInfo.tvCertificateIssuedDate.text =
                    suspensionDetail.additionInfo.disabilityInfo
                      ?.certificateIssuedDate?.toDisplayDate() ?: "-"

                  suspensionInfo.tvMedicalCertificateInfo.text =
                    suspensionDetail.additionInfo.disabilityInfo
                      ?.medicalCertificateInfo ?: "-"
                }

                "CHRONIC_DISEASE" -> { // กรณี media โรคเรื้อรัง
                  val chronicDiseaseList = fragment.getMasterDataManager().getMasterDataItems(
                    "REASON_CHRONIC_DISEASE",
                  )
                  val mediaData = suspensionDetail.additionInfo.chronicDisease?.chronicDisease
                  postponeAndSuspensionInfo.subReason = mediaData
                  val chronicDisease =
                    chronicDiseaseList.find { item -> item.code == mediaData }?.display ?: ""
                  suspensionInfo.tvReason.text = "โรคเรื้อรัง\n$chronicDisease"

                  // This reason has no disability card, so the card rows are hidden along with the
                  // bankruptcy rows.
                  suspensionInfo.layoutBankruptcyCourt.toGone()
                  suspensionInfo.layoutBankruptcyCaseNumberRed.toGone()
                  suspensionInfo.layoutBankruptcyDate.toGone()
                  suspensionInfo.layoutDisabilityCardRegister.toGone()
                  suspensionInfo.layoutDisabilityCardExpire.toGone()

                  suspensionInfo.tvCertificateIssuedDate.text =
                    suspensionDetail.additionInfo.chronicDisease?.certificateIssuedDate
                      ?.toDisplayDate() ?: "-"

                  suspensionInfo.tvMedicalCertificateInfo.text =
                    suspensionDetail.additionInfo.chronicDisease
                      ?.medicalCertificateInfo ?: "-"
                }

                "DEADLY_INFECTION" -> { // กรณี media โรคติดต่อร้ายแรง
                  val deadlyInfectionList: List<MasterDataInfo> = fragment.getMasterDataManager().getMasterDataItems(
                    "REASON_INFECTION",
                    )
                  val mediaData = suspensionDetail.additionInfo.deadlyInfectionInfo
                    ?.infectionDisease
                  postponeAndSuspensionInfo.subReason = mediaData
                  val chronicDisease = deadlyInfectionList.find { item -> item.code == mediaData }?.display ?: ""
                  suspensionInfo.tvReason.text = "โรคติดต่อร้ายแรง\n$chronicDisease"

                  // Hides the same rows as the chronic-disease branch.
                  suspensionInfo.layoutBankruptcyCourt.toGone()
                  suspensionInfo.layoutBankruptcyCaseNumberRed.toGone()
                  suspensionInfo.layoutBankruptcyDate.toGone()
                  suspensionInfo.layoutDisabilityCardRegister.toGone()
                  suspensionInfo.layoutDisabilityCardExpire.toGone()

                  suspensionInfo.tvCertificateIssuedDate.text =
                    suspensionDetail.additionInfo.deadlyInfectionInfo?.certificateIssuedDate?.toDisplayDate()
                      ?: "-"

                  suspensionInfo.tvMedicalCertificateInfo.text =
                    suspensionDetail.additionInfo.deadlyInfectionInfo?.medicalCertificateInfo
                      ?: "-"

                }

                "BANKRUPTCY" -> {
                  // Fixed label with no master-data lookup, so subReason stays empty for this
                  // reason.
                  suspensionInfo.tvReason.text = "ล้มละลาย"

                  suspensionInfo.layoutDisabilityCardRegister.toGone()
                  suspensionInfo.layoutDisabilityCardExpire.toGone()
                  suspensionInfo.layoutMedicalCertificateDate.toGone()
                  suspensionInfo.layoutMedicalCertificateDetail.toGone()
                  // Shown as received, without toDisplayDate formatting, unlike the certificate
                  // dates in the other branches.
                  suspensionInfo.tvMedicalCertificateIssuedDate.text =
                    suspensionDetail.additionInfo.medicalCertificateInfo?.certificateIssuedDate
                      ?: "-"
                  suspensionInfo.tvMedicalCertificateExpiredDate.text =
                    suspensionDetail.additionInfo.medicalCertificateInfo?.certificateExpiredDate
                      ?: "-"
                  suspensionInfo.tvMedicalCertificateDetail.text =
                    suspensionDetail.additionInfo.medicalCertificateInfo?.medicalCertificateInfo
                      ?: "-"
                }

                else -> {
                  // Any other reason code gets its label from RepaymentTypeResolver, and every
                  // reason-specific section is hidden.
                  suspensionInfo.tvReason.text = RepaymentTypeResolver.resolve(suspensionDetail.requestReason).label
                  suspensionInfo.layoutDisabilityCardRegister.toGone()
                  suspensionInfo.layoutDisabilityCardExpire.toGone()
                  suspensionInfo.layoutMedicalCertificateDate.toGone()
                  suspensionInfo.layoutMedicalCertificateDetail.toGone()
                  suspensionInfo.layoutBankruptcyCourt.toGone()
                  suspensionInfo.layoutBankruptcyCaseNumberRed.toGone()
                  suspensionInfo.layoutBankruptcyDate.toGone()
                }
              }

              // Assigned after the reason branch so the value carries the sub-reason chosen there;
              // it is set once per Success that has non-null data.
              fragment.getRequestRepaymentViewModel().requestInfo.value = postponeAndSuspensionInfo

              // The occupation section is shown only when work info exists; otherwise its
              // visibility is left as it was.
              suspensionDetail.additionInfo.workInfo?.also { workInfo ->
                fragment.binding.layoutOccupationInfo.also {
                  it.toVisible()

                  // An occupation code missing from the fragment's list shows "-".
                  val companyData = fragment.occupationList.find { item -> item.code == workInfo.occupation }
                  it.tvCurrentOccupation.text = companyData?.display ?: "-"

                  // The "other" label and field appear only for occupation code "10", filled with
                  // the free text; any other code hides both.
                  if (workInfo.occupation == "10") {
                    it.tvCurrentOccupationOtherLabel.toVisible()
                    it.tvCurrentOccupationOther.toVisible()
                    it.tvCurrentOccupationOther.text = workInfo.other
                  } else {
                    it.tvCurrentOccupationOtherLabel.toGone()
                    it.tvCurrentOccupationOther.toGone()
                  }

                  // Each missing value falls back to "-"; income is formatted as a whole amount.
                  it.tvMonthlyIncome.text = workInfo.monthlyIncome?.formatWholeAmount() ?: "-"
                  it.tvPosition.text = workInfo.position ?: "-"
                  it.tvCompany.text = workInfo.company ?: "-"
                }
              }

              // `it` here is the suspension-info binding from the enclosing also block, the same
              // object as suspensionInfo, because the work-info block's `it` is out of scope.
              it.tvRequestDate.text = suspensionDetail.requestDate.toWrapDate()
              // A null start date assigns null text, which a TextView shows as empty.
              suspensionInfo.tvEffectiveStart.text = suspensionDetail.effectiveStart?.toWrapDate()

              // Status text from the detail; the status branches below and the document-request
              // block may replace its text and colour.
              suspensionInfo.tvStatus.text = suspensionDetail.currentRequestStatus

              // กรณีร่าง
              if (suspensionDetail.requestStatus == RequestStatus.DRAF.name) {

                // Draft and WREVW show the cancel action. The DRAF, APPR and NAPPR checks compare
                // the enum name, while the rest compare the code, so each of those properties must
                // match the raw status string.
                fragment.binding.tvCancelRequest.toVisible()
                // กรณีแนบไฟล์
                suspensionInfo.btnDocumentRequest.toVisible()

                // set status text color
                suspensionInfo.tvStatus.bindColor("tvStatus", RequestStatus.DRAF, suspensionInfo.tvStatus)
                // section date of attach file
                suspensionInfo.layoutAttachFileDate.toVisible()
                // A null due date leaves the attach-file date blank.
                suspensionInfo.tvAttachFileDate.text =
                  suspensionDetail.docSubmitDue?.toWrapDate()

              } // กรณีอยู่ในช่วงระงับ
              else if (suspensionDetail.requestStatus == RequestStatus.APPR.name) {

                suspensionInfo.apply {
                  // The request-time row is hidden only for approved requests, where the effective
                  // start and end rows take its place.
                  layoutRequestTime.toGone()

                  // text status
                  tvStatus.text = "อยู่ในช่วงระงับ"
                  tvStatus.bindColor("tvStatus", RequestStatus.APPR, tvStatus)
                  tvReasonDetail.toGone()

                  // section effective start date
                  layoutEffectiveStart.toVisible()

                  // section effective date end
                  layoutEffectiveEnd.toVisible()
                  // The end date is shown as received, without the toWrapDate formatting used for
                  // the start date.
                  tvEffectiveEnd.text = suspensionDetail.suspendEnd
                }

              }
              else if (suspensionDetail.requestStatus == RequestStatus.NAPPR.name) {

                // Shows the disapproval section, colours the status and explains the rejection,
                // with "-" when no reject reason is sent.
                suspensionInfo.apply {
                  // section reject reason
                  layoutReasonDisapproval.toVisible()

                  // text status
                  tvStatus.bindColor("tvStatus", RequestStatus.NAPPR, tvStatus)
                  tvReasonDetail.text = fragment.getString(R.string.suspension_reject_text)
                  tvReasonDetail.toVisible()

                  tvRejectReason.text = suspensionDetail.rejectReason ?: "-"
                }

              }
              else if (suspensionDetail.requestStatus == RequestStatus.WAPPR.code) {
                  // text status
                  suspensionInfo.tvStatus.bindColor(
                    "binding.layoutSuspensionInfo.tvStatus",
                    RequestStatus.WAPPR,
                    suspensionInfo.tvStatus
                  )
              }
              else if ((suspensionDetail.requestStatus == RequestStatus.WSIGN.code)) {
                // Reuses the effective-end row, relabelled as a deadline, to show the document due
                // date, or "-" when absent.
                suspensionInfo.apply {
                  // text status
                  tvStatus.bindColor("tvStatus", RequestStatus.WSIGN, tvStatus)
                  // section effective date end
                  layoutEffectiveEnd.toVisible()
                  tvEffectiveEndLabel.text = "ภายในวันที่"
                  tvEffectiveEnd.text = suspensionDetail.docSubmitDue?.toWrapDate() ?: "-"
                }
              }
              else if (suspensionDetail.requestStatus == RequestStatus.WREVW.code) {
                // Only the colour changes for this status; the status text keeps the value set
                // from currentRequestStatus.
                fragment.binding.tvCancelRequest.toVisible()

                suspensionInfo.tvStatus.bindColor(
                  "binding.layoutSuspensionInfo.tvStatus",
                  RequestStatus.WREVW,
                  suspensionInfo.tvStatus
                )
              }
              else if (suspensionDetail.requestStatus == RequestStatus.NREVW.code) {

                // Same display as NAPPR, with the steps in a different order.
                suspensionInfo.apply {
                  layoutReasonDisapproval.toVisible()

                  tvReasonDetail.text = fragment.getString(R.string.suspension_reject_text)
                  tvReasonDetail.toVisible()
                  tvStatus.bindColor("tvStatus", RequestStatus.NREVW, tvStatus)
                  tvRejectReason.text = suspensionDetail.rejectReason ?: "-"
                }

              }

              // request document
              if (fragment.getSuspensionDetailViewModel().isDocumentRequestEnabled()) {
                // Runs after the status chain, so for APPR, LOANC, SIGNC and WSIGN it replaces the
                // status text and colour with NREVW colouring and hides cancel. Only applies when
                // the view model enables document requests.
                if (listOf(RequestStatus.APPR.code, RequestStatus.LOANC.code, RequestStatus.SIGNC.code, RequestStatus.WSIGN.code).contains(suspensionDetail.requestStatus)) {
                  suspensionInfo.tvDocumentRequestLabel.text = "วันที่ยื่นคำขอ"
                  suspensionInfo.tvStatus.bindColor("tvStatus", RequestStatus.NREVW, suspensionInfo.tvStatus)
                  suspensionInfo.tvStatus.text = "ต้องรายงานสถานะภาพ"
                  fragment.binding.tvCancelRequest.toGone()
                  suspensionInfo.btnDocumentRequest.toVisible()
                  suspensionInfo.btnDocumentRequest.text = "รายงานสถานะภาพ"
                  // Debounce delivers a click only after 150 ms with no further click, so rapid
                  // taps collapse to one. Stream errors are printed. The subscription is added to
                  // the fragment's disposables.
                  suspensionInfo.btnDocumentRequest.clicks()
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(DocumentRequestClickSuccess(fragment), { it.printStackTrace() })
                    .addTo(fragment.getDisposables())
                  // กรณีที่เคยยื่นคำขอไปแล้ว แต่ยังไม่ได้ดำเนินการ

                  if (fragment.getSuspensionDetailViewModel().getPendingDocumentRequest() != null) {
                    // Checked after the button text is set, so a pending request overrides it with
                    // the review text and disables the button.
                    suspensionInfo.btnDocumentRequest.text = "อยู่ระหว่างพิจารณาเอกสาร"
                    suspensionInfo.btnDocumentRequest.toDisable()
                  }
                }
              }
            }

            // set expandable parent list
            suspensionDetail.suspendRequestDoc
              ?.let { docs ->
                // data source master data
                val documentTopic =
                  fragment.getMasterDataManager().getMasterDataItems("DOCUMENT_TOPIC")

                // Groups by first appearance. Example: docs g1/t1, g1/t1, g1/t2, g2/t3 give
                // section g1 with topics t1 (two docs) and t2 (one doc), then section g2 with
                // topic t3.
                val documentGroups = docs.distinctBy { it.groupId }
                  .map { parent ->
                    val groupDocs = docs.filter { it.groupId == parent.groupId }
                    val topics = groupDocs
                      .distinctBy { it.topicId }
                      .map { topic ->
                        val matchTopic =
                          documentTopic.firstOrNull { item -> item.code == topic.topicId }
                        val topicDocs = groupDocs.filter { it.topicId == topic.topicId }
                        // Every topic is marked required. The title falls back to "" and the
                        // description may be null when the topic code has no master-data match.
                        DocumentUploadGroup(
                          documentType = topic.docType,
                          topicId = topic.topicId,
                          exampleId = "",
                          formId = "",
                          docTitle = matchTopic?.display ?: "",
                          docDescription = matchTopic?.desc,
                          requireFlag = true,
                          requestDocuments = topicDocs.toMutableList()
                        )
                      }

                    // The section name comes from the first document seen for that group.
                    DocumentSection(
                      parent.groupId,
                      parent.groupName,
                      topics
                    )
                  }

                // A new adapter is created on every Success with documents, replacing any previous
                // one on the list.
                val adapter = ProgramListAdapter(
                  DocumentSelectedHandler(
                    fragment
                  )
                )
                adapter.expanded = false
                fragment.binding.rvDocument.adapter = adapter
                // expanded is set before the items so they load collapsed; the sections are
                // ordered with ComparatorByValue.
                adapter.setItems(documentGroups.sortedWith(ComparatorByValue()))
              }
          }
        }
        is Resource.Error -> {
          // The throwable is converted to a result code and description for the alert; confirming
          // calls the fragment's retry. Container visibility is left as the previous state set it.
          val error = state.throwable.toError()
          fragment.showAlert(
            code = error.resultCode,
            message = error.desc,
            onConfirm = { fragment.onRetry() }
          )
        }
      }
    }
}

/*
 * Reacts to loading, success and error states by updating a postpone-request detail screen held by
 * the given fragment. Loading shows the spinner. Success casts the data to PostponeInfo and binds
 * it in three passes: borrower and contact data, then request detail, then the document list.
 * Error shows an alert and hides the spinner. Every pass writes through the fragment's binding and
 * reads code-to-label lists from its masterDataViewModel. Within the detail pass, the reason
 * branch runs before the status branch, so both may change visibility of the same layouts.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment
import th.or.studentloan.app.R

/**
 * Holds only the fragment; every view, string and master-data lookup goes through it.
 */
class PostponeDetailStateObserver(private val fragment: PostponeDetailFragment) : Observer {

    /**
     * The when has no else, so null or any value that is not one of these three Resource types
     * changes nothing on screen.
     */
    override fun onStateChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> fragment.binding.loading.toVisible()
            is Resource.Success<*> -> {
                (state.data as PostponeInfo?)?.let { bindPostponeInfo(it) }
                // Runs after the optional bind, so the spinner hides even when the success data is
                // null and nothing was bound.
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                // The throwable is converted so its resultCode and desc can fill the alert.
                state.throwable.toError().let {
                    // Confirming the alert runs a PostponeDetailCallback built on the same
                    // fragment.
                    fragment.showAlert(
                        code = it.resultCode,
                        message = it.desc,
                        onConfirm = PostponeDetailCallback(fragment)
                    )
                }
                fragment.binding.loading.toGone()
            }
        }
    }

    /**
     * The three passes touch separate parts of the binding: borrower, delivery and contact; the
     * detail block; the document list.
     */
    private fun bindPostponeInfo(info: PostponeInfo) {
        bindUserInfo(info)
        bindPostponeDetail(info)
        bindPostponeDoc(info)
    }

    private fun bindUserInfo(info: PostponeInfo) {
        BindingUtil.bindBorrower(fragment.binding.borrower, info.userInfo)
        BindingUtil.bindDelivery(fragment, fragment.binding.delivery, info.userInfo.deliveryAddr)
        // The contact block is bound with editable set to true; the borrower and delivery blocks
        // get no such flag.
        BindingUtil.bindContact(fragment.binding.contact, info.userInfo.contact, editable = true)
    }

    private fun bindPostponeDetail(info: PostponeInfo) {
        fragment.binding.detail.apply {
            tvRequestNo.text = info.requestNo
            val requestReason = info.requestReason
            // The flag is true only for NO_INCOME and LOW_INCOME, and picks the income-date branch
            // further down.
            var isNoOrLowIncome = false
            when (requestReason) {
                "NO_INCOME", "LOW_INCOME" -> {
                    isNoOrLowIncome = true
                }
            }

            // EXP_DISASTER builds its text from a fixed prefix, a newline and the matching
            // REASON_DISASTER_TYPE label. If the disaster type is null or has no match, the label
            // part is empty. Every other reason takes its message from IncomeType.fromName.
            when (requestReason) {
                "EXP_DISASTER" -> {
                    val disasterType = info.additionInfo?.disasterInfo?.disasterType
                    val disasterTypeText =
                        fragment.masterDataViewModel.getMasterByGroup("REASON_DISASTER_TYPE")
                            .find { it.code == disasterType }?.display.orEmpty()
                    tvReason.text = "ประสบภัยพิบัติ\n$disasterTypeText"
                }
                else -> tvReason.text = IncomeType.fromName(requestReason).message
            }

            // At most one of these four branches runs. A reason outside them leaves the income
            // layouts as they were.
            if (isNoOrLowIncome) {
                layoutIncome.toGone()
                // The income-date row appears only when incomeInfo exists. A null certificate date
                // shows "-".
                info.additionInfo?.incomeInfo?.let { incomeInfo ->
                    val incomeCertificateDate = incomeInfo.incomeCertificateDate
                    layoutIncomeDate.toVisible()
                    tvIncomeDate.text =
                        incomeCertificateDate?.toWrapDate() ?: "-"
                }
            } else if (requestReason == "EXP_DISASTER") {
                layoutIncome.toGone()
            } else if (requestReason == "REGRESS_INCOME") {
                // Without incomeInfo, nothing in the income section is shown for REGRESS_INCOME.
                info.additionInfo?.incomeInfo?.let { incomeInfo ->
                    layoutIncome.toVisible()
                    // Each amount here and in the rows below is formatted number plus the unit
                    // string. A null amount gives "-" followed by the unit.
                    tvIncome.text = StringBuilder()
                        .append(
                            incomeInfo.income?.toMultipleFormatNumber() ?: "-"
                        ).append(fragment.getString(R.string.dashboard_account_unit)).toString()
                    layoutIncomeInfo.toVisible()
                    // Five rows are appended in a fixed order: withholding tax, retirement fund,
                    // provident fund, social security fund, payment due amount.
                    layoutIncomeInfo.addView(
                        BindingUtil.createInfoRow(
                            fragment,
                            fragment.getString(R.string.postpone_request_withholding_tax), StringBuilder()
                                .append(
                                    incomeInfo.withholdingTax?.toMultipleFormatNumber() ?: "-"
                                ).append(fragment.getString(R.string.dashboard_account_unit)).toString()
                        )
                    )
                    layoutIncomeInfo.addView(
                        BindingUtil.createInfoRow(
                            fragment,
                            fragment.getString(R.string.postpone_request_retirement_fund),
                            StringBuilder()
                                .append(incomeInfo.retirementFund?.toMultipleFormatNumber() ?: "-")
                                .append(fragment.getString(R.string.dashboard_account_unit)).toString()
                        )
                    )
                    layoutIncomeInfo.addView(
                        BindingUtil.createInfoRow(
                            fragment,
                            fragment.getString(R.string.postpone_request_provident_fund),
                            StringBuilder()
                                .append(
                                    incomeInfo.providentFund?.toMultipleFormatNumber() ?: "-"
                                ).append(fragment.getString(R.string.dashboard_account_unit)).toString()
                        )
                    )

                    layoutIncomeInfo.addView(
                        BindingUtil.createInfoRow(
                            fragment,
                            fragment.getString(R.string.postpone_request_social_security_fund),
                            StringBuilder()
                                .append(
                                    incomeInfo.socialSecurityFund?.toMultipleFormatNumber() ?: "-"
                                ).append(fragment.getString(R.string.dashboard_account_unit)).toString()
                        )
                    )

                    layoutIncomeInfo.addView(
                        BindingUtil.createInfoRow(
                            fragment,
                            fragment.getString(R.string.postpone_request_payment_due_amount),
                            StringBuilder()
                                .append(incomeInfo.paymentDueAmount?.toMultipleFormatNumber() ?: "-")
                                .append(fragment.getString(R.string.dashboard_account_unit)).toString()
                        )
                    )
                }
            } else if (requestReason == "LOOK_AFTER_FAMILY") {
                // Only additionInfo must be present here. A missing incomeInfo or income still
                // shows the row, as "-" plus the unit.
                info.additionInfo?.let { additionInfo ->
                    layoutIncome.toVisible()
                    tvIncome.text = StringBuilder()
                        .append(
                            additionInfo.incomeInfo?.income?.toMultipleFormatNumber() ?: "-"
                        ).append(fragment.getString(R.string.dashboard_account_unit)).toString()

                    val lookAfterMembers = additionInfo.lookAfterMember
                    // With a null or empty member list, layoutAdditionalInfo keeps whatever
                    // visibility it already had.
                    if (!lookAfterMembers.isNullOrEmpty()) {
                        layoutAdditionalInfo.toVisible()
                        // Both master lists are fetched once, before the loop, and reused for
                        // every member.
                        val relationMaster =
                            fragment.masterDataViewModel.getMasterByGroup("REQUEST_POSTPONE_FAMILY_RELATION")
                        val topicMaster =
                            fragment.masterDataViewModel.getMasterByGroup("REQUEST_POSTPONE_FAMILY_TOPIC")
                        // One row per member. Its label replaces "v0" in the string with the
                        // 1-based position; the third member (i = 2) gets "3".
                        lookAfterMembers.forEachIndexed { i, it ->
                            val relation =
                                relationMaster.find { relation -> relation.code == it.familyRelationCode }?.display.orEmpty()
                            val topicName =
                                topicMaster.find { topic -> topic.code == it.reason }?.display.orEmpty()
                            // A relation code or reason with no master match contributes an empty
                            // line, not a skipped one.
                            var announce = "$relation\n${it.cidDisplay?.toDisplayCitizenId()}\n" +
                                    "${it.fullName}\n$topicName"
                            // Only reason "001" appends the birth date line.
                            if (it.reason == "001") {
                                announce += "\n${it.dob?.toWrapDate()}"
                            }
                            // Sub-reason list depends on the member's reason code
                            when (it.reason) {
                                "002" -> fragment.masterDataViewModel.getMasterByGroup(
                                    "REASON_INFECTION"
                                )
                                "003" -> fragment.masterDataViewModel.getMasterByGroup(
                                    "REASON_CHRONIC_DISEASE"
                                )
                                "004" -> fragment.masterDataViewModel.getMasterByGroup(
                                    "REASON_DISABILITY"
                                )
                                else -> emptyList()
                            }.find { topic -> topic.code == it.subreason }?.display?.let { subreason ->
                                announce += "\n$subreason"
                            }

                            // Rows are appended to the container in list order.
                            layoutAdditionalInfo.addView(
                                BindingUtil.createInfoRow(
                                    fragment,
                                    fragment.getString(R.string.postpone_detail_personal)
                                        .replace("v0", "${i + 1}", ignoreCase = false),
                                    announce
                                )
                            )
                        }
                    }
                }
            }
            // requestDate is formatted without a null check, unlike the other dates here.
            tvRequestDate.text = info.requestDate.toWrapDate()
            tvStatus.text = info.note

            // Status sets the status colour and reveals extra rows. An unmatched status leaves
            // colour and layouts unchanged.
            when (info.requestStatus) {
                "DRAF" -> {
                    // The cancel link sits on the fragment's root binding, not in the detail
                    // block. It is shown for DRAF and WREVW.
                    fragment.binding.tvCancelRequest.toVisible()
                    btnDocumentRequest.toVisible()
                    tvStatus.applyColor(R.color.colorYellow)
                    layoutAttachFileDate.toVisible()
                    // A null docSubmitDue sets null text here, with no "-" fallback.
                    tvAttachDate.text = info.docSubmitDue?.toWrapDate()

                }
                "APPR" -> {
                    tvStatus.applyColor(R.color.colorGreen)
                    layoutEffectiveStart.toVisible()
                    tvEffectiveStart.text = info.effectiveStart?.toWrapDate()
                    layoutEffectiveEnd.toVisible()
                    tvEffectiveEnd.text = info.effectiveEnd?.toWrapDate()
                    // REGRESS_INCOME and LOOK_AFTER_FAMILY use the second end-date label; every
                    // other reason uses the first.
                    tvEffectiveEndLabel.text = when (info.requestReason) {
                        "REGRESS_INCOME", "LOOK_AFTER_FAMILY" -> {
                            fragment.getString(R.string.request_detail_postpone_effective_end2)
                        }
                        else -> {
                            fragment.getString(R.string.request_detail_postpone_effective_end)
                        }
                    }
                }
                "NAPPR" -> {
                    // NAPPR and NREVW run the same steps: red status, fixed reject text, and the
                    // reject reason or "-".
                    layoutEffectiveStart.toGone()
                    tvStatus.applyColor(R.color.colorRed)
                    tvReasonDetail.toVisible()
                    tvReasonDetail.text = fragment.getString(R.string.postpone_reject_text)
                    layoutReasonDisapproval.toVisible()
                    tvRejectReason.text = info.rejectReason ?: "-"
                }
                "WAPPR" -> {
                    tvStatus.applyColor(R.color.colorYellow)
                }
                "WSIGN" -> {
                    tvStatus.applyColor(R.color.colorGreen)
                    layoutEffectiveEnd.toVisible()
                    // WSIGN reuses the effective-end row to show the document due date under a
                    // fixed label, with "-" when the date is null.
                    tvEffectiveEndLabel.text = "ภายในวันที่"
                    tvEffectiveEnd.text = (info.docSubmitDue?.toWrapDate()) ?: "-"
                }
                "WREVW" -> {
                    fragment.binding.tvCancelRequest.toVisible()
                    tvStatus.applyColor(R.color.colorYellow)
                }
                "NREVW" -> {
                    layoutEffectiveStart.toGone()
                    tvStatus.applyColor(R.color.colorRed)
                    tvReasonDetail.toVisible()
                    tvReasonDetail.text = fragment.getString(R.string.postpone_reject_text)
                    layoutReasonDisapproval.toVisible()
                    tvRejectReason.text = info.rejectReason ?: "-"
                }
                else -> {
                }
            }
        }
    }

    /**
     * When info or its document list is null, no adapter is created or set, and the list keeps its
     * previous state.
     */
    private fun bindPostponeDoc(info: PostponeInfo?) {
        if (info?.postponeRequestDoc != null) {
            val topicMaster =
                fragment.masterDataViewModel.getMasterByGroup("DOCUMENT_TOPIC")
            // There is one DocumentSection per distinct groupId, in first-seen order. For example,
            // docs in groups A, B, A yield groups A and B, with A holding both of its docs.
            val groups = info.postponeRequestDoc.distinctBy {
                it.groupId
            }.map {
                // Filtering the full list again collects every document of this section's group,
                // not only the first-seen one.
                val docs = info.postponeRequestDoc.filter { doc ->
                    it.groupId == doc.groupId
                }
                // Inside a section there is one upload group per distinct topicId, in first-seen
                // order. Topics T1, T2, T1 give two groups, with T1 holding two documents.
                val uploadGroups = docs.distinctBy { group ->
                    group.topicId
                }.map { group ->
                    val record = topicMaster.find { topic ->
                        topic.code == group.topicId
                    }
                    val documents = docs.filter { doc ->
                        doc.topicId == group.topicId
                    }
                    // The title is the DOCUMENT_TOPIC label, or "" when the topic is unknown. The
                    // two empty strings and true are the same for every group.
                    DocumentUploadGroup(
                        group.docType,
                        group.topicId,
                        "",
                        "",
                        record?.display ?: "",
                        record?.desc,
                        true,
                        documents.toMutableList()
                    )
                }
                DocumentSection(
                    it.groupId,
                    it.groupName,
                    uploadGroups
                )
            }

            // Actions from the list go to a PostponeSubmitAction bound to the fragment. The
            // adapter starts with expanded set to false.
            val adapter = ProgramListAdapter(
                PostponeSubmitAction(
                    fragment
                )
            ).apply {
                expanded = false
            }
            fragment.binding.documentList.setAdapter(adapter)
            // Sections are shown in the order given by ComparatorByValue, which may differ from
            // their first-seen order.
            adapter.setItems(
                groups.sortedWith(ComparatorByValue())
            )
        }
    }


}

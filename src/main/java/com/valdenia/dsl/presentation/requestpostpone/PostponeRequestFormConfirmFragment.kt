/*
 * Shows a read-only confirmation screen for a postpone request and submits that request when the
 * user confirms. setupView binds the layout and shows or hides the reason views according to the
 * request's reason type. It turns stored codes into display labels by looking them up in
 * master-data groups, then fills in the borrower, delivery and contact sections. The confirm
 * button sends the loan account's type and number, together with the request, to the view model's
 * create use case. observeViewModel attaches PostponeConfirmObserver to createResultState, and
 * each read of the request goes through viewModel.getPostponeRequest().
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.RequestStepFragment
import android.app.BindingUtil
import android.app.CreatePostponeRequest
import android.app.CreatePostponeRequestObserver
import android.app.LabelValueView
import android.app.LoanDisbursementDetailViewModel
import android.app.formatAmount
import android.app.MasterDataInfo
import android.app.bindBorrowerInfo
import android.app.bindContact
import android.app.bindDelivery
import android.app.createInfoRow
import android.app.PostponeConfirmObserver
import android.app.IncomeType
import android.app.PostponeRequestConfirmBinding
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.valdenia.dsl.core.extension.px
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeRequestConfirmViewModel

import th.or.studentloan.app.R

/**
 * The layout resource passed to RequestStepFragment is the same one that setupView binds with
 * PostponeRequestConfirmBinding.bind(requireView()), so the binding and the layout must stay in
 * step.
 */
class PostponeRequestFormConfirmFragment :
    RequestStepFragment(R.layout.fragment_postpone_request_confirm) {

    /**
     * Assigned at the start of setupView. hideIncomeViews and every view access read it, so none
     * of them may run before setupView.
     */
    private lateinit var binding: PostponeRequestConfirmBinding

    /**
     * Scoped to the host activity through activityViewModels, so other fragments of the same
     * activity get this same instance.
     */
    val sharedViewModel: LoanDisbursementDetailViewModel by activityViewModels()

    /**
     * Also activity-scoped, so the request that getPostponeRequest returns here is whatever other
     * fragments of the activity stored in this shared instance.
     */
    val viewModel: PostponeRequestConfirmViewModel by activityViewModels()

    /**
     * Holds the REASON_DISASTER_TYPE master group. Only the EXP_DISASTER branch reads it, to map a
     * disasterType code to its display text.
     */
    private lateinit var disasterTypeList: List<MasterDataInfo>

    /**
     * The request is read through getPostponeRequest() on each use rather than cached. If it is
     * null, the when falls through to its empty else branch, but the account line and the
     * borrower, delivery and contact sections are still bound.
     */
    override fun setupView() {
        binding = PostponeRequestConfirmBinding.bind(requireView())
        // Must be set before the EXP_DISASTER branch below reads it, because that branch uses it to
        // turn the stored disaster code into display text.
        disasterTypeList = getMasterData().getMasterByGroup("REASON_DISASTER_TYPE")

        // The Disposable returned by withClick is added to the fragment's composite disposable, so
        // the click subscription lives as long as that container does.
        binding.btnConfirmRequest.withClick {
            val loanType = getLoanAccount().loanType
            val acctNo = getLoanAccount().acctNo
            val request = viewModel.getPostponeRequest()
            // When no request is stored, a tap does nothing: no use case runs and nothing is
            // reported.
            if (request != null) {
                viewModel.createPostponeRequestUseCase.execute(
                    CreatePostponeRequest(loanType, acctNo, request),
                    CreatePostponeRequestObserver(viewModel)
                )
            }
        }
            .let { getCompositeDisposable().add(it) }

        binding.request.apply {
            // Each branch decides three things: whether the certification date is shown, what the
            // reason text says, and whether the income row is shown.
            when (viewModel.getPostponeRequest()?.requestReason) {
                IncomeType.NO_INCOME -> {
                    tvIncomeCertificationDateLabel.toVisible()
                    tvIncomeCertificationDate.toVisible()
                    tvPostponeReason.text = "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49"
                    // The income row is shown only for LOOK_AFTER_FAMILY. Every other branch hides it.
                    hideIncomeViews()
                    // The whole chain is null-safe, so a missing additionalInfo, incomeInfo or
                    // date leaves the text null and the view blank.
                    tvIncomeCertificationDate.text = viewModel.getPostponeRequest()?.additionalInfo?.incomeInfo?.incomeCertificateDate?.toWrapDate()
                }
                IncomeType.LOW_INCOME -> {
                    tvIncomeCertificationDateLabel.toVisible()
                    tvIncomeCertificationDate.toVisible()
                    tvPostponeReason.text = "\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49\u0e44\u0e21\u0e48\u0e40\u0e01\u0e34\u0e19 8,008 \u0e1a\u0e32\u0e17\u0e15\u0e48\u0e2d\u0e40\u0e14\u0e37\u0e2d\u0e19"
                    hideIncomeViews()
                    tvIncomeCertificationDate.text = viewModel.getPostponeRequest()?.additionalInfo?.incomeInfo?.incomeCertificateDate?.toWrapDate()
                }
                IncomeType.EXP_DISASTER -> {
                    tvIncomeCertificationDateLabel.toGone()
                    tvIncomeCertificationDate.toGone()
                    // If no master entry matches the stored code, orEmpty gives "", so the reason
                    // becomes the fixed first line, a newline and an empty second line.
                    val disasterTypeStr = disasterTypeList.find {
                        it.code == viewModel.getPostponeRequest()?.additionalInfo?.disasterInfo?.disasterType
                    }?.display.orEmpty()
                    tvPostponeReason.text = String.format(
                        "%s\n%s",
                        "\u0e1b\u0e23\u0e30\u0e2a\u0e1a\u0e20\u0e31\u0e22\u0e1e\u0e34\u0e1a\u0e31\u0e15\u0e34",
                        disasterTypeStr
                    )
                    hideIncomeViews()
                }
                IncomeType.REGRESS_INCOME -> {
                    tvIncomeCertificationDateLabel.toGone()
                    tvIncomeCertificationDate.toGone()
                    tvPostponeReason.text = "\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49\u0e16\u0e14\u0e16\u0e2d\u0e22"
                    hideIncomeViews()
                    // The date views are gone for this reason. The income breakdown appears only
                    // when incomeInfo exists; otherwise layoutIncomeInfo keeps its layout-defined
                    // visibility.
                    val incomeInfo = viewModel.getPostponeRequest()?.additionalInfo?.incomeInfo
                    // Adds six label/value rows in a fixed order: income, withholding tax,
                    // retirement fund, provident fund, social security fund and payment due
                    // amount.
                    if (incomeInfo != null) {
                        layoutIncomeInfo.toVisible()
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_income),
                                buildString {
                                    // A null amount shows "-" followed by the unit string, so a
                                    // row is never left empty. The other five rows follow the same
                                    // pattern.
                                    append(incomeInfo.income?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_withholding_tax),
                                buildString {
                                    append(incomeInfo.withholdingTax?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_retirement_fund),
                                buildString {
                                    append(incomeInfo.retirementFund?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_provident_fund),
                                buildString {
                                    append(incomeInfo.providentFund?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_social_security_fund),
                                buildString {
                                    append(incomeInfo.socialSecurityFund?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                        layoutIncomeInfo.addView(
                            BindingUtil.createInfoRow(
                                this@PostponeRequestFormConfirmFragment,
                                getString(R.string.postpone_request_payment_due_amount),
                                buildString {
                                    append(incomeInfo.paymentDueAmount?.formatAmount() ?: "-")
                                    append(getString(R.string.dashboard_account_unit))
                                }
                            )
                        )
                    }
                }
                IncomeType.LOOK_AFTER_FAMILY -> {
                    tvIncomeCertificationDateLabel.toGone()
                    tvIncomeCertificationDate.toGone()
                    tvPostponeReason.text = "\u0e14\u0e39\u0e41\u0e25\u0e1a\u0e38\u0e04\u0e04\u0e25\u0e43\u0e19\u0e04\u0e23\u0e2d\u0e1a\u0e04\u0e23\u0e31\u0e27"
                    // If income or incomeInfo is null, the value becomes "-".
                    tvIncome.text = viewModel.getPostponeRequest()?.additionalInfo?.incomeInfo?.income
                        ?.formatAmount() ?: "-"
                    val requestInfo = viewModel.getPostponeRequest()?.additionalInfo
                    layoutAdditionalInfo.toVisible()
                    val familyRelationList = getMasterData().getMasterByGroup("REQUEST_POSTPONE_FAMILY_RELATION")
                    val familyTopicList = getMasterData().getMasterByGroup("REQUEST_POSTPONE_FAMILY_TOPIC")
                    // A null or empty lookAfterMember list adds no rows, but layoutAdditionalInfo
                    // is still made visible.
                    requestInfo?.lookAfterMember?.forEachIndexed { index, lookAfterMember ->
                        val number = index + 1
                        val relation = familyRelationList.find { it.code == lookAfterMember.familyRelationCode }?.display.orEmpty()
                        val topic = familyTopicList.find { it.code == lookAfterMember.reason }?.display.orEmpty()
                        // Extra detail shown depends on the family topic code
                        val topicAddInfo = when (lookAfterMember.reason) {
                            "001" -> {
                                "(${lookAfterMember.dob?.toDisplayDate() ?: "-"})"
                            }
                            "002" -> {
                                // Topics "002", "003" and "004" look up subreason in their own
                                // master group, and each lookup yields null when no entry matches.
                                // Topic "001" always yields text, with "-" standing in for a
                                // missing date of birth, and any other topic yields "".
                                getMasterData().getMasterByGroup("REASON_INFECTION").find { it.code == (lookAfterMember.subreason) }?.display
                            }
                            "003" -> {
                                getMasterData().getMasterByGroup("REASON_CHRONIC_DISEASE").find { it.code == (lookAfterMember.subreason) }?.display
                            }
                            "004" -> {
                                getMasterData().getMasterByGroup("REASON_DISABILITY").find { it.code == (lookAfterMember.subreason) }?.display
                            }
                            else -> ""
                        }
                        // A non-null topicAddInfo gives five lines: relation, name, citizen id,
                        // topic and the extra detail. A null one, which happens only when a
                        // subreason lookup finds no match, gives just relation and topic. For
                        // example, topic "003" with an unknown subreason shows two lines, while an
                        // unknown topic code shows five lines whose last one is empty.
                        val value =
                            if (topicAddInfo != null) {
                                "$relation\n" +
                                        "${lookAfterMember.firstName} ${lookAfterMember.lastName}\n" +
                                        "${lookAfterMember.cid?.toDisplayCitizenId() ?: "-"}\n" +
                                        "$topic\n" +
                                        topicAddInfo
                            } else {
                                "$relation\n$topic"
                            }
                        val member = LabelValueView(requireContext()).apply {
                            // The label string's "v0" placeholder is replaced with the position,
                            // so the second member's label carries "2".
                            findViewById<TextView>(R.id.tvLabel).text =
                                getString(R.string.postpone_detail_personal).replace("v0", number.toString())
                            findViewById<TextView>(R.id.tvValue).text = value
                            val params = binding.layout.layoutParams as LinearLayout.LayoutParams
                            params.setMargins(0, 16.px, 0, 0)
                            binding.layout.layoutParams = params
                        }
                        // Rows are added in list order below whatever layoutAdditionalInfo already
                        // holds.
                        layoutAdditionalInfo.addView(member)
                    }
                    // Only this branch shows the income label and value, after tvIncome has been
                    // filled above.
                    binding.request.tvIncomeLabel.toVisible()
                    binding.request.tvIncome.toVisible()
                }
                IncomeType.OTHER -> {
                    tvIncomeCertificationDateLabel.toGone()
                    tvIncomeCertificationDate.toGone()
                    // For OTHER, the reason is the free text stored on the request, not a
                    // master-data label.
                    tvPostponeReason.text =
                        viewModel.getPostponeRequest()?.additionalInfo?.reason
                    // If reason is null, the TextView shows nothing.
                    hideIncomeViews()
                }
                else -> {}
            }

            // The account's loan type goes on the first line and the account number, in parentheses, on
            // the second, for example "Name\n(123)".
            tvRequestForAccount.text = buildString {
                append(getLoanAccount().loanTypeCopy).append("\n")
                append("(").append(getLoanAccount().acctNo).append(")")
            }
        }

        // These three sections are bound for every reason type, including a null request, using
        // the profile and loan account from the base fragment.
        BindingUtil.bindBorrowerInfo(binding.borrower, getProfile(), getLoanAccount())
        BindingUtil.bindDelivery(
            this@PostponeRequestFormConfirmFragment,
            binding.delivery,
            getProfile().addresses?.deliveryAddr
        )
        // The false flag is passed to bindContact unchanged.
        BindingUtil.bindContact(
            binding.contact,
            getProfile().contact,
            false
        )
    }

    /**
     * createResultState is observed with viewLifecycleOwner, so PostponeConfirmObserver stops
     * getting updates when the fragment's view is destroyed.
     */
    override fun observeViewModel() {
        viewModel.createResultState.observe(viewLifecycleOwner, PostponeConfirmObserver(this))
    }

    /**
     * Hides the income label and value together, so neither is ever left visible without the
     * other.
     */
    private fun hideIncomeViews() {
        binding.request.tvIncomeLabel.toGone()
        binding.request.tvIncome.toGone()
    }

}

/*
 * Runs the first screen of the loan contract signing flow, where the user reviews legal and
 * disclaimer text, can download the contract PDF, and toggles a confirmation box that enables the
 * continue button. setupViews subscribes observer classes, each built around this fragment, to
 * LiveData from three fragment-scoped view models and one activity-scoped contract view model.
 * loadData binds the views, resets the agreement flag and attaches debounced click streams kept in
 * compositeDisposable. Person type "B" both shows the legal layout and requests the template PDF.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.BaseLayoutFragment
import android.app.LoanSignContractObserver3
import android.app.LoanSignContractResultObserver
import android.app.LoanSignContractStateObserver
import android.app.LoanSignContractStep1Binding
import android.app.LoanSignContractStep1Observer
import android.app.SignContractCallback
import android.app.SignContractClickListener
import android.app.SignContractCompleteObserver
import android.app.navigate

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.makeLinks
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentGenerateViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractStatusViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractStep1Fragment : BaseLayoutFragment(R.layout.fragment_loan_sign_contract_step1) {

    lateinit var binding: LoanSignContractStep1Binding

    val statusViewModel: SignContractStatusViewModel by viewModels()
    val documentViewModel: LoanDocumentViewModel by viewModels()
    val generateViewModel: LoanDocumentGenerateViewModel by viewModels()

    /**
     * Activity-scoped, so the contract id, detail and state it holds are shared with other
     * fragments of the same activity, such as step 2.
     */
    val contractViewModel: SignContractViewModel by activityViewModels()

    /**
     * Mirrors the confirmation checkbox and is the only input to the continue button's enabled
     * state.
     */
    var agreed = false

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun setupViews() {
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once this
        // fragment's view is destroyed.
        contractViewModel.contractId.observe(viewLifecycleOwner, SignContractCallback(this))
        statusViewModel.contractListState.observe(viewLifecycleOwner, LoanSignContractObserver3(this))
        generateViewModel.getResult().observe(viewLifecycleOwner, LoanSignContractResultObserver(this))
        statusViewModel.personStatusState.observe(viewLifecycleOwner, LoanSignContractStateObserver(this))
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanSignContractStep1Observer(this))
        contractViewModel.contractState.observe(viewLifecycleOwner, SignContractCompleteObserver)
    }

    override fun loadData() {
        // requireView throws if no view exists yet, so this must run after the layout is inflated.
        binding = LoanSignContractStep1Binding.bind(requireView())
        // Reset on every load so a recreated view starts unchecked, matching the disabled continue
        // button below.
        agreed = false

        binding.run {

            legal.tvInfo.text = resources.getHtmlText(R.string.loan_sign_contract_step1_edit_profile_title)
            // The profile-sync info is hidden when the feature flag is enabled.
            legal.toVisibleOrGone(
                    isVisible = !isFeatureEnabled("MENU.LOAN_CONTRACT.SYNC_PROFILE.HIDE")
            )
            confirm.run {
                tvDisclaimerTitle.setText(R.string.loan_sign_contract_contract_confirm)
                tvDisclaimerDetail.setText(R.string.loan_sign_contract_disclaimer_info)
            }

            // Stays disabled until the confirmation box is toggled on.
            btnContinue
                    .toDisable()

            // debounce emits a click only after 150 ms without another one, so a burst of taps
            // navigates once. Debounce delivers on a background scheduler, so observeOn moves
            // navigation back to the main thread. Errors are only printed.
            compositeDisposable.add(
                    btnContinue.clicks()
                            .debounce(150, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                navigate(R.id.nextToLoanSignContractStep2)
                            }, { it.printStackTrace() })
            )

            compositeDisposable.add(
                    btnDetail.clicks()
                            .debounce(150, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Missing contract detail or number falls back to empty strings
                                // rather than skipping the download, and isTemplate is true only
                                // for person type "B".
                                documentViewModel.downloadPdf(
                                        isTemplate = (contractViewModel.getPersonType() == "B"),
                                        refId = contractViewModel.getContractId(),
                                        docId = contractViewModel.contractDetail.value?.docID
                                                ?: "",
                                        topicId = contractViewModel.contractDetail.value?.topicID
                                                ?: "",
                                        appStatusCode = contractViewModel.contractNo.value ?: ""
                                )
                            }, { it.printStackTrace() })
            )

            // Same person-type check as the download, so the legal section appears exactly when
            // the template PDF is requested.
            if (contractViewModel.getPersonType() == "B") {
                layoutLegal.toVisible()
            } else {
                layoutLegal.toGone()
            }

            confirm.run {
                // section confirm
                layoutCheckBoxLegal.setOnClickListener {
                    // Example: the first tap sets agreed to true, shows the checked icon and
                    // active background and enables continue; a second tap reverts all three.
                    agreed = !agreed
                    if (agreed) {
                        checkBox.setImageResource(R.drawable.ic_checkbox_checked)
                        layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)

                    } else {
                        checkBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                        layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)

                    }
                    btnContinue.toEnableOrDisable(agreed)
                }
            }

            // Turns the edit-profile button text inside tvInfo into a link handled by
            // SignContractClickListener.
            legal.tvInfo.makeLinks(
                    Pair(getString(R.string.loan_edit_profile_button), SignContractClickListener(this@LoanSignContractStep1Fragment))
            )

        }
    }
}

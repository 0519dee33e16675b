/*
 * Shows the customer's identity and contact details, collects a mobile number and a legal-consent
 * toggle, and sends a registration request. The confirm button is enabled only while the mobile
 * number passes validation and the consent flag is set. Both the text watcher and the checkbox
 * re-run that check. On click, a LoanSearchRequest is built from loanSearchInfo() and the typed
 * number and handed to the view model's use case. The view model's registerResult is observed for
 * the outcome.
 */
package com.valdenia.dsl.presentation.loancompromise

import android.app.RegistrationFragment
import android.app.LoanCompromiseConfirmBinding
import android.app.LoanSearchRequest
import android.app.RegistrationLoanCompromiseConfirmObserver
import android.app.RegistrationLoanCompromiseObserver
import android.app.getTextValue
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loancompromise.viewmodel.RegistrationLoanCompromiseConfirmViewModel
import th.or.studentloan.app.R

class RegistrationLoanCompromiseConfirmFragment :
    RegistrationFragment(R.layout.fragment_loan_compromise_confirm) {

    private val viewModel by viewModels<RegistrationLoanCompromiseConfirmViewModel>()
    lateinit var binding: LoanCompromiseConfirmBinding
    /**
     * When true at onStart, resumeFragment() runs; onPause clears it, so it must be set again
     * before the next start for a resume to happen.
     */
    var needsResume = false
    /**
     * Starts false, so the confirm button begins disabled; only a tap on layoutCheckBoxLegal flips
     * it.
     */
    private var legalChecked = false
    /**
     * Assigned only inside the confirm click handler; reading it before the first click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var insertLoanCompromiseRegisterParam: LoanSearchRequest
    override fun onViewCreated() {
        binding = LoanCompromiseConfirmBinding.bind(requireView())
        // Draws the unchecked state and, through updateConfirmButton, disables the confirm button
        // before any input exists.
        updateCheckBox()
        binding.moreInfo.edtMobileNo.setupCovidMobileInput()
        // Re-checks button enablement after every edit, so deleting the number disables the button
        // again.
        binding.moreInfo.edtMobileNo.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        with(binding) {
            personalInfo.tvCitizenId.text = customerInfo().citizenId()
            customerInfo().apply {
                personalInfo.tvName.text = fullName
                // dateType tells which parts of the birth date are known
                when (dateType.toString()) {
                    "0" -> personalInfo.tvDateOfBirth.text = formattedDate()
                    "1" -> personalInfo.tvDateOfBirth.text =
                        dateOfBirth.toDayUnknown()
                    "2" -> personalInfo.tvDateOfBirth.text =
                        dateOfBirth.toMountUnknown()
                    "3" -> personalInfo.tvDateOfBirth.text =
                        dateOfBirth.toDayMountUnknown()
                }
            }.contactInfo.also {
                // Shows "-" when contactInfo is null or it has no emailDisplay; the mobile line
                // below follows the same fallback.
                contactInfo.tvEmail.text = it?.emailDisplay ?: "-"
            }

            customerInfo().contactInfo.also {
                contactInfo.tvMobile.text = it?.mobileNoDisplay ?: "-"
            }
        }


        binding.buttonConfirm
            .withClick {

                // Built at click time so it carries the number currently typed, not the one
                // present when the view was created.
                insertLoanCompromiseRegisterParam = LoanSearchRequest(
                    loanSearchInfo().loanType,
                    loanSearchInfo().acctNo,
                    binding.moreInfo.edtMobileNo.getTextValue()
                )
                insertLoanCompromiseRegisterParam.apply {
                    viewModel.insertLoanCompromiseRegisterUseCase(
                        this,
                        RegistrationLoanCompromiseConfirmObserver(viewModel)
                    )
                }

            }
            .also { disposables.add(it) }
        binding.confirm.apply {
            tvDisclaimerTitle.toGone()
            view.toGone()
            tvDisclaimerConfirm.setText(R.string.dashboard_registration_covid_campaign_step2_confirm_title)
            tvDisclaimerDetail.toGone()
            layoutCheckBoxLegal.setOnClickListener {
                legalChecked = !legalChecked
                updateCheckBox()
            }

        }
    }

    /**
     * Always ends by recomputing the button, so the checkbox image, background and button state
     * stay in step.
     */
    private fun updateCheckBox() {
        with(binding.confirm) {
            if (legalChecked) {
                checkBox.apply {
                    setImageResource(R.drawable.ic_checkbox_checked)
                }

                layoutCheckBoxLegal.apply {
                    setBackgroundResource(R.drawable.bg_legal_confirm_active)

                }
            } else {
                checkBox.apply {
                    setImageResource(R.drawable.ic_checkbox_unchecked)
                }

                layoutCheckBoxLegal.apply {
                    setBackgroundResource(R.drawable.bg_legal_confirm)

                }
            }
        }
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        with(binding) {
            // Example: an empty field gives false whatever legalChecked is; a non-empty number
            // that passes validateCovidMobileNo with legalChecked true enables the button.
            val isMobileValid =
                moreInfo.edtMobileNo.isEmpty().not() && moreInfo.edtMobileNo.validateCovidMobileNo()
            val isValid = isMobileValid && legalChecked
            buttonConfirm.toEnableOrDisable(isValid)
        }
    }

    override fun observeViewModel() {
        // The fragment is the lifecycle owner, so updates stop reaching the observer once it is
        // destroyed.
        viewModel.registerResult.observe(this, RegistrationLoanCompromiseObserver(this))

    }

    override fun onStart() {
        super.onStart()
        if (needsResume) {
            resumeFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        needsResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

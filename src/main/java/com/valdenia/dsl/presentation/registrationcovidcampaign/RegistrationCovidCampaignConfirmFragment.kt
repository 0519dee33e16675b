/*
 * Shows the borrower's identity and contact details taken from borrowerInfo(), collects a contact
 * mobile number, and sends a TDR registration request through the view model. The confirm button's
 * enabled state is recomputed by updateConfirmButton after every edit of the mobile field and
 * every tap on the legal checkbox, so both inputs must be valid together. A click builds
 * LoanRequestParams from loanAccount() and the typed number and hands them to
 * insertTdrRegisterUseCase. The outcome comes back through registerResult, which setupObservers
 * wires to a RegisterResultObserver.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.BaseStepFragment
import android.app.InsertTdrRegisterCallback
import android.app.LoanRequestParams
import android.app.RegisterResultObserver
import android.app.RegistrationCovidCampaignConfirmBinding
import android.app.ViewTextHelper
import android.app.isNotEmpty
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.registrationcovidcampaign.viewmodel.RegistrationCovidCampaignConfirmViewModel

import th.or.studentloan.app.R

class RegistrationCovidCampaignConfirmFragment : BaseStepFragment(R.layout.fragment_registration_covid_campaign_confirm) {

    private lateinit var binding: RegistrationCovidCampaignConfirmBinding
    private val viewModel: RegistrationCovidCampaignConfirmViewModel by viewModels()
    private var needsRefresh = false

    private var legalChecked = false

    override fun setupView() {
        // The binding must be assigned before updateCheckbox runs, because updateCheckbox and
        // updateConfirmButton read the lateinit binding and would throw if it were still unset.
        binding = RegistrationCovidCampaignConfirmBinding.bind(requireView())
        // legalChecked starts false, so this first call draws the unchecked box and disables the
        // confirm button before the user does anything.
        updateCheckbox()

        binding.regisCovidMore.edtMobileNo.setupCovidMobileInput()
        binding.regisCovidMore.edtMobileNo.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-runs the validity check, so the button follows the field as the user
            // types or deletes.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                updateConfirmButton()
            }
        })

        val initialShortName = borrowerInfo().shortName
        val initialGender = borrowerInfo().gender
        val initialUnknownType = borrowerInfo().birthDateUnknownType
        val initialBirthDate = borrowerInfo().birthDateText()

        val meta = borrowerInfo().contact
        val covidMobileNo = borrowerInfo().contact

        binding.regisCovidInfo.tvFullName.text = borrowerInfo().fullName()
        binding.regisCovidInfo.tvIdCardNo.text = borrowerInfo().idCardNo
        // The unknown-type code decides which parts of the birth date are shown
        when (borrowerInfo().birthDateUnknownType.toString()) {
            "0" -> binding.regisCovidInfo.tvBirthDate.text = borrowerInfo().birthDateText()
            "1" -> binding.regisCovidInfo.tvBirthDate.text = borrowerInfo().birthDate.toDayUnknown()
            "2" -> binding.regisCovidInfo.tvBirthDate.text = borrowerInfo().birthDate.toMountUnknown()
            "3" -> binding.regisCovidInfo.tvBirthDate.text = borrowerInfo().birthDate.toDayMountUnknown()
        }
        // The safe call and elvis cover both a null contact and a null display value, showing "-"
        // in either case.
        binding.regisCovidContact.tvEmail.text = borrowerInfo().contact?.emailDisplay ?: "-"
        binding.regisCovidContact.tvMobileNo.text = borrowerInfo().contact?.mobileNoDisplay ?: "-"


        compositeDisposable().add(binding.buttonConfirm.withClick {
            // The field is reassigned on every click, so each request uses the number in the field
            // at that moment rather than the stored contact mobile.
            insertTdrRegisterParam = LoanRequestParams(
                loanType = loanAccount().loanType,
                acctNo = loanAccount().acctNo,
                contactPhoneNo = ViewTextHelper.getTextValue(binding.regisCovidMore.edtMobileNo)
            )

            viewModel.insertTdrRegisterUseCase(insertTdrRegisterParam,
                InsertTdrRegisterCallback(viewModel))
        })

        // The confirm block is shared with the first step; here only its title is kept, while the
        // disclaimer title, the view and the disclaimer detail are hidden.
        binding.confirm.tvDisclaimerTitle.toGone()
        binding.confirm.view.toGone()
        binding.confirm.tvConfirmTitle.setText(R.string.dashboard_registration_covid_campaign_step2_confirm_title)
        binding.confirm.tvDisclaimerDetail.toGone()

        // Each tap flips the flag and repaints through updateCheckbox, which also re-evaluates the
        // button.
        binding.confirm.layoutCheckBoxLegal.setOnClickListener {
            legalChecked = !legalChecked
            updateCheckbox()
        }

    }

    /**
     * Picks the checked or unchecked icon and background pair from legalChecked, then refreshes
     * the button so the two never disagree.
     */
    private fun updateCheckbox() {
        if(legalChecked) {
            binding.confirm.ivCheckBoxLegal.setImageResource(R.drawable.ic_checkbox_checked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
        } else {
            binding.confirm.ivCheckBoxLegal.setImageResource(R.drawable.ic_checkbox_unchecked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
        }
        updateConfirmButton()
    }

    /**
     * The button is enabled only when the legal box is ticked and the mobile field is non-empty and
     * passes validateCovidMobileNo.
     */
    private fun updateConfirmButton() {
        // Because && short-circuits, validateCovidMobileNo is only called when the field is
        // non-empty.
        var enable = binding.regisCovidMore.edtMobileNo.isNotEmpty() &&
                binding.regisCovidMore.edtMobileNo.validateCovidMobileNo()
        if(legalChecked.not()) {
            enable = false
        }
        binding.buttonConfirm.toEnableOrDisable(enable)
    }

    override fun setupObservers() {
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        viewModel.registerResult.observe(this, RegisterResultObserver(this))
    }

    override fun b0() {
        super.b0()
    }

    override fun a0() {
        super.a0()
        // Clearing the flag here means m0 will not call refreshData until something sets it again.
        needsRefresh = false
    }

    override fun m0() {
        super.m0()
        if (needsRefresh) refreshData()
    }

    /**
     * This is a lateinit property; it is only assigned inside the confirm click handler, so
     * reading it before the first click would throw.
     */
    private lateinit var insertTdrRegisterParam: LoanRequestParams

}

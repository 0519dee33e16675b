/*
 * Shows a confirmation screen that binds many section views of a loan application, gates the
 * submit button behind a legal acknowledgement toggle, and submits the application. j1 attaches
 * observers for the submit response and the loaded application, both tied to the view's lifecycle.
 * m1 builds the binding from the inflated layout, wires the toggle and the button, and requests
 * the application data. The application id comes from a view model shared with the host activity,
 * so the same id is used both to fetch and to submit.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.BorrowerInfoBinding
import android.app.BorrowerOccupationBinding
import android.app.CharacteristicBinding
import android.app.ConfirmBinding
import android.app.FatherInfoBinding
import android.app.LegalBinding
import android.app.LoanSubmitConfirmObserver
import android.app.LoanSubmitConfirmObserver2
import android.app.MotherInfoBinding
import android.app.ParentSpouseBinding
import android.app.RepresentativeInfoBinding
import android.app.SiblingBinding
import android.app.SpouseBinding
import android.app.StudentEducationBinding
import android.app.bo2
import android.app.co4
import android.app.es1
import android.app.rl2
import android.app.setHtmlText
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppConfirmViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import th.or.studentloan.app.R

import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanSubmitConfirmFragment : co4(R.layout.fragment_loan_submit_personal_confirm) {

    /**
     * Owned by this fragment rather than shared with the activity, so its submit response belongs
     * to this screen alone.
     */
    private val confirmViewModel: LoanAppConfirmViewModel by viewModels()
    /**
     * Shared with the host activity, so the application id and data set elsewhere in the same
     * activity are visible here.
     */
    val appViewModel: LoanAppViewModel by activityViewModels()
    /**
     * Reading this before m1 assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: rl2
    /**
     * Local state of the legal acknowledgement; it starts false, so the first updateLegalCheckbox
     * call shows the unchecked look.
     */
    private var legalChecked = false

    override fun j1() {
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and do not deliver into a stale binding after the view is recreated.
        confirmViewModel.responseLiveData.observe(viewLifecycleOwner, LoanSubmitConfirmObserver2(this))
        appViewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanSubmitConfirmObserver(this))
    }

    override fun m1() {
        val view = requireView()

        // Returns Nothing, so it can stand on the right of ?: for any view type; the exception
        // message carries the resource name from getResourceName.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Bind the layout's views in order, failing on the first missing id
        val borrower = BorrowerInfoBinding.bind(view.findViewById<View>(R.id.borrower) ?: missingView(R.id.borrower))
        val buttonNext = view.findViewById<AppCompatButton>(R.id.buttonNext) ?: missingView(R.id.buttonNext)
        val characteristic = CharacteristicBinding.bind(view.findViewById<View>(R.id.characteristic) ?: missingView(R.id.characteristic))
        val confirm = ConfirmBinding.bind(view.findViewById<View>(R.id.confirm) ?: missingView(R.id.confirm))
        val education = StudentEducationBinding.bind(view.findViewById<View>(R.id.education) ?: missingView(R.id.education))
        val layoutFather = FatherInfoBinding.bind(view.findViewById<View>(R.id.layoutFather) ?: missingView(R.id.layoutFather))
        val layoutLegal = view.findViewById<LinearLayout>(R.id.layoutLegal) ?: missingView(R.id.layoutLegal)
        val layoutLegalConfirm =
            view.findViewById<LinearLayout>(R.id.layoutLegalConfirm) ?: missingView(R.id.layoutLegalConfirm)
        val layoutMother = MotherInfoBinding.bind(view.findViewById<View>(R.id.layoutMother) ?: missingView(R.id.layoutMother))
        val layoutOccupation =
            BorrowerOccupationBinding.bind(view.findViewById<View>(R.id.layoutOccupation) ?: missingView(R.id.layoutOccupation))
        val layoutParentSpouse =
            ParentSpouseBinding.bind(view.findViewById<View>(R.id.layoutParentSpouse) ?: missingView(R.id.layoutParentSpouse))
        val layoutRepresentative =
            RepresentativeInfoBinding.bind(view.findViewById<View>(R.id.layoutRepresentative) ?: missingView(R.id.layoutRepresentative))
        val layoutSpouse = SpouseBinding.bind(view.findViewById<View>(R.id.layoutSpouse) ?: missingView(R.id.layoutSpouse))
        val legal = LegalBinding.bind(view.findViewById<View>(R.id.legal) ?: missingView(R.id.legal))
        val loading = bo2.b(view.findViewById<View>(R.id.loading) ?: missingView(R.id.loading))
        val root = view.findViewById<LinearLayout>(R.id.root) ?: missingView(R.id.root)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView) ?: missingView(R.id.scrollView)
        val sibling = SiblingBinding.bind(view.findViewById<View>(R.id.sibling) ?: missingView(R.id.sibling))
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle) ?: missingView(R.id.tvSubTitle)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)

        // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
        binding = rl2(
            view as ConstraintLayout, borrower, buttonNext, characteristic, confirm, education,
            layoutFather, layoutLegal, layoutLegalConfirm, layoutMother, layoutOccupation,
            layoutParentSpouse, layoutRepresentative, layoutSpouse, legal, loading, root,
            scrollView, sibling, tvSubTitle, tvTitle
        )
        // Must run after binding is assigned, because it reads binding; here legalChecked is still
        // false, so false is passed to toEnableOrDisable on buttonNext.
        updateLegalCheckbox()

        setHtmlText(binding.legal.tvInfo, R.string.loan_submit_confirm_legal)
        binding.confirm.tvDisclaimer.setText(R.string.loan_submit_confirm_disclaimer)

        // debounce emits only after 150 ms pass with no newer event, so a quick double tap yields
        // one submit, and observeOn moves the handler to the main thread. An error is printed and,
        // under Rx rules, ends this subscription, so later taps are not handled.
        val buttonNextClick =
            es1(binding.buttonNext)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    {
                        // Submits with the shared app id, the literal "submit" and an empty
                        // string; the fragment observes responseLiveData in j1.
                        confirmViewModel.submitLoanApp(appViewModel.getAppId(), "submit", "")
                    },
                    { it.printStackTrace() }
                )
        R0().c(buttonNextClick)

        // Each tap flips the flag and reapplies the look: unchecked, one tap gives checked, a
        // second tap gives unchecked again.
        binding.confirm.layoutCheckBoxLegal.setOnClickListener {
            legalChecked = !legalChecked
            updateLegalCheckbox()
        }

        // Requests the application with the same id used for submit; loanAppLiveData is observed
        // in j1 through LoanSubmitConfirmObserver.
        appViewModel.fetchLoanApp(appViewModel.getAppId())
    }

    /**
     * Picks the icon and background pair from legalChecked, for example true gives
     * ic_checkbox_checked with bg_legal_confirm_active. It then passes the same flag to
     * toEnableOrDisable, so buttonNext follows the checkbox.
     */
    private fun updateLegalCheckbox() {
        if (legalChecked) {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_checked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
        } else {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_unchecked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
        }

        binding.buttonNext.toEnableOrDisable(legalChecked)
    }

    companion object {
        const val NO_VALUE = 0
    }

}

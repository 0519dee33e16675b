/*
 * Sets up the second step of contract signing: it binds the layout's views by ID, wires click
 * listeners, and turns two buttons' taps into debounced streams. One stream navigates on, and the
 * other asks for a PDF download. Setup also requests generation of the "loan_contract_consent"
 * document, and the observers registered in j1 receive that result and the downloaded file.
 * Contract id, person type and contract number come from a view model shared with the host
 * activity. The two loan document view models belong to this fragment alone.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.bl2
import android.app.bo2
import android.app.es1
import android.app.fe4
import android.app.wd4
import android.app.we4
import android.app.xd4
import android.app.xe4
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentGenerateViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel

import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LoanSignContractStep2Fragment :
    fe4(R.layout.fragment_loan_sign_contract_step2) {

    /**
     * Assigned in m1 from bindView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: bl2
    /**
     * Public and mutable, and read when the detail tap fires rather than at setup, so a value set
     * after m1 still reaches downloadPdf.
     */
    var loanNumber: String = ""
    var documentNumber: String = ""
    /**
     * Scoped to the activity, so contract values set on another screen of the same activity are
     * visible here; the two below are created per fragment.
     */
    private val signContractViewModel: SignContractViewModel by activityViewModels()
    private val loanDocumentViewModel: LoanDocumentViewModel by viewModels()
    private val loanDocumentGenerateViewModel: LoanDocumentGenerateViewModel by viewModels()

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and are
     * registered again for a new view.
     */
    override fun j1() {
        with(loanDocumentGenerateViewModel) {
            getResult().f(viewLifecycleOwner, wd4(this@LoanSignContractStep2Fragment))
        }

        with(loanDocumentViewModel) {
            getDocumentFile().f(viewLifecycleOwner, xd4(this@LoanSignContractStep2Fragment))
        }
    }

    override fun m1() {
        // Must run before the listeners and streams below, which all read binding; if the layout
        // lacks any expected view, this throws a NullPointerException naming it.
        binding = bindView(requireView())
        with(binding) {

            // Both listeners receive the same binding instance, so they act on this view's
            // widgets.
            e.setOnClickListener(
                we4(
                    binding,
                )
            )

            f.setOnClickListener(
                xe4(
                    binding
                )
            )

            b.toDisable()

            // Taps closer than 150 ms apart collapse into one emission, sent 150 ms after the last
            // tap. debounce emits on a timer thread, so observeOn moves the result to AndroidSchedulers.mainThread()
            // before navigating.
            val continueDisposable = es1(b)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        e1(
                            R.id.nextToLoanSignContractChannel,
                        )
                    },
                    { it.printStackTrace() }
                )
            R0().c(continueDisposable)

            e.isChecked = false

            // Uses the same debounce and main-thread hop as the continue stream. If the handler
            // throws, the error callback only prints it, and under RxJava rules that stream then
            // ends, so later taps do nothing.
            val detailDisposable = es1(c)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Values are read per emission; a null contractNo becomes an empty string,
                        // and the last argument is true only when getPersonType() equals exactly
                        // "B".
                        loanDocumentViewModel.downloadPdf(
                            signContractViewModel.getContractId(),
                            loanNumber,
                            documentNumber,
                            signContractViewModel
                                .contractNo
                                .value
                                .orEmpty(),
                            signContractViewModel.getPersonType() == "B"
                        )
                    },
                    { it.printStackTrace() }
                )
            R0().c(detailDisposable)

            // Runs on every m1 call, so each new view asks again; the outcome arrives through the
            // getResult() observer from j1.
            loanDocumentGenerateViewModel
                .generateDocument(
                    signContractViewModel.getContractId(),
                    signContractViewModel.getPersonType(),
                    "loan_contract_consent"
                )
        }
    }

    // Binds the layout's views; fails with the resource name of the first missing one.
    private fun bindView(view: View): bl2 {
        val btnContinue = view.findViewById<AppCompatButton>(R.id.btnContinue)
            ?: throw missingView(view, R.id.btnContinue)
        val btnDetail = view.findViewById<AppCompatButton>(R.id.btnDetail)
            ?: throw missingView(view, R.id.btnDetail)
        val linearLayout10 = view.findViewById<LinearLayout>(R.id.linearLayout10)
            ?: throw missingView(view, R.id.linearLayout10)
        val loading = view.findViewById<View>(R.id.loading)
            ?: throw missingView(view, R.id.loading)
        val loadingBinding = bo2.b(loading)
        val radioButtonAgree = view.findViewById<RadioButton>(R.id.radioButtonAgree)
            ?: throw missingView(view, R.id.radioButtonAgree)
        val radioButtonDisagree = view.findViewById<RadioButton>(R.id.radioButtonDisagree)
            ?: throw missingView(view, R.id.radioButtonDisagree)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw missingView(view, R.id.scrollView)
        val tvAcceptanceConfirm = view.findViewById<TextView>(R.id.tvAcceptanceConfirm)
            ?: throw missingView(view, R.id.tvAcceptanceConfirm)
        val tvContactTitle = view.findViewById<TextView>(R.id.tvContactTitle)
            ?: throw missingView(view, R.id.tvContactTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
            ?: throw missingView(view, R.id.tvContent)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingView(view, R.id.tvTitle)
        // The root view is cast to ConstraintLayout, so a layout with another root type fails here
        // with ClassCastException.
        return bl2(
            view as ConstraintLayout,
            btnContinue,
            btnDetail,
            linearLayout10,
            loadingBinding,
            radioButtonAgree,
            radioButtonDisagree,
            scrollView,
            tvAcceptanceConfirm,
            tvContactTitle,
            tvContent,
            tvTitle
        )
    }

    /**
     * Returns the exception instead of throwing it so callers can write ?: throw; getResourceName
     * itself throws Resources.NotFoundException for an unknown id.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

}

/*
 * First step of the loan search, where a citizen ID or a ten-character account number enables a
 * search button. m1 builds the nj2 binding by hand from required views, disables the search
 * button, attaches a text listener to each input field, and wires debounced click streams for
 * search and clear. j1 hands the shared view model's result to an hv3 holding this fragment.
 * updateSearchButtonState reads binding, so it may run only after m1 has assigned it. The view
 * model is scoped to the activity, so Step2Fragment works on the same instance.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.ao2
import android.app.hv3
import android.app.mv3
import android.app.nj2
import android.app.pn
import android.app.tv3
import android.app.uv3
import android.app.vv3
import android.app.wv3
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Internal Loan Search Step 1 - Input Form fragment.
 * User enters citizen ID and account number to search.
 */

class InternalLoanSearchStep1Fragment : mv3(R.layout.fragment_internal_loan_search_step1) {

    /**
     * Scoped to the hosting activity, so this is the same instance Step2Fragment reads dataList
     * from.
     */
    val viewModel: InternalLoanSearchViewModel by activityViewModels()
    /**
     * Assigned only in m1, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: nj2
    var hasPendingSearch = false

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Enables search when the citizen ID is non-empty and passes validateCitizenIdInfo, or
         * when the account field holds exactly 10 characters. For example, an empty ID with
         * account "0123456789" enables the button, while an invalid ID with a 9-character account
         * disables it.
         */
        fun updateSearchButtonState(fragment: InternalLoanSearchStep1Fragment) {
            var isEnable = false
            if (fragment.binding.e.editText.toText().length > DEFAULT_ZERO && fragment.binding.e.validateCitizenIdInfo()) {
                isEnable = true
            }
            // Any enabled state clears the ID error with an empty message, even when only the
            // account number qualified; a disabled state leaves an earlier error showing.
            if (isEnable || fragment.binding.d.toText().length == 10) {
                fragment.binding.e.showError("")
                isEnable = true
            }
            fragment.binding.c.isEnabled = isEnable
        }
    }

    override fun j1() {
        // Ties the observation to viewLifecycleOwner rather than to the fragment, so it ends with
        // the view.
        viewModel.result.f(viewLifecycleOwner, hv3(this))
    }

    override fun m1() {
        val rootView = requireView()

        // Looks up a view of the layout, failing on the first one that is missing
        fun <T : View> findRequired(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val btnClear: AppCompatButton = findRequired(R.id.btnClear)
        val btnSearch: AppCompatButton = findRequired(R.id.btnSearch)
        val cardLoanManage: MaterialCardView = findRequired(R.id.cardLoanManage)
        val constraintLayout: ConstraintLayout = findRequired(R.id.constraintLayout)
        val dividerReason: View = findRequired(R.id.dividerReason)
        val edtAccountNo: AppCompatEditText = findRequired(R.id.edtAccountNo)
        val edtCitizenId: DslEditText = findRequired(R.id.edtCitizenId)
        val empty = ao2.b(findRequired<View>(R.id.empty))
        val ivLoanManageInfo: ImageView = findRequired(R.id.ivLoanManageInfo)
        val linearLayout8: LinearLayout = findRequired(R.id.linearLayout8)
        val lyInfo: LinearLayout = findRequired(R.id.lyInfo)
        val tvAccountNoLabel: TextView = findRequired(R.id.tvAccountNoLabel)
        val tvCitizenIdLabel: TextView = findRequired(R.id.tvCitizenIdLabel)
        val tvLoanManageInfo: TextView = findRequired(R.id.tvLoanManageInfo)
        val tvReasonInfoTitle: TextView = findRequired(R.id.tvReasonInfoTitle)

        // The views are passed by position, so this order must match the nj2 constructor exactly.
        binding = nj2(
            rootView as ConstraintLayout, btnClear, btnSearch, cardLoanManage, constraintLayout,
            dividerReason, edtAccountNo, edtCitizenId, empty, ivLoanManageInfo, linearLayout8,
            lyInfo, tvAccountNoLabel, tvCitizenIdLabel, tvLoanManageInfo, tvReasonInfoTitle
        )
        // binding.c, the view labelled btnSearch below, starts disabled until a text change
        // re-evaluates it.
        binding.c.toDisable()
        // Each field gets its own listener carrying this fragment, so typing in either field can
        // change the button state.
        binding.e.editText.addTextChangedListener(tv3(this))
        binding.d.addTextChangedListener(uv3(this))

        // Click stream errors are only printed
        pn.c(binding.c, "btnSearch", binding.c)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vv3(binding, this)) { it.printStackTrace() }

        // The 150 ms debounce is given to pn.f here instead of being chained as for search; errors
        // on this stream are only printed too.
        pn.f(binding.b, "btnClear", binding.b, 150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wv3(binding)) { it.printStackTrace() }
    }
}

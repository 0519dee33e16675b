/*
 * Holds the staff loan search form's views as the caller passes them, with no bind of its own; a()
 * returns the root. The one-letter getters have no backing field and read the named properties
 * each time, so they always return the same views.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText

/**
 * The views of fragment_internal_loan_search_step1 (the search form); b the clear button, c the
 * search button, d the account number, e the citizen id field.
 */
class FragmentInternalLoanSearchStep1Binding(
    val root: ConstraintLayout,
    val btnClear: AppCompatButton,
    val btnSearch: AppCompatButton,
    val cardLoanManage: MaterialCardView,
    val constraintLayout: ConstraintLayout,
    val dividerReason: View,
    val edtAccountNo: AppCompatEditText,
    val citizenIdField: DslEditText,
    val empty: EmptyLayoutBinding,
    val ivLoanManageInfo: ImageView,
    val linearLayout8: LinearLayout,
    val lyInfo: LinearLayout,
    val tvAccountNoLabel: TextView,
    val tvCitizenIdLabel: TextView,
    val tvLoanManageInfo: TextView,
    val tvReasonInfoTitle: TextView
) : mn {
    /**
     * Returns the root ConstraintLayout passed in, not the inner constraintLayout.
     */
    override fun a(): View = root

    val b get() = btnClear
    val c get() = btnSearch
    val d get() = edtAccountNo
    val e get() = citizenIdField
}

/*
 * Holds the mother card's views as read-only references fixed at construction and never
 * reassigned, so one instance serves an inflated card for its whole life. Nothing here looks views
 * up or checks them: whoever constructs it passes every view, each of the declared type, and a
 * wrong cast fails in that caller rather than here. The status select, its error text and the
 * unknown-status select, remark and container are plain fields side by side.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * The mother's card of the parent step (fragment_loan_submit_personal_parent, id mother): the status,
 * the unknown-status cause and remark, the mother's details and occupation; LoanSubmitParentFragment
 * binds it by hand.
 */
class MotherCardBinding(
    val root: MaterialCardView,
    val cvOccupationMother: DslOccupation,
    val cvUserInfoMother: DslUserInfo,
    val divider: View,
    val divider2: View,
    val etStatusUnKnowInsertLabel: DslTextView,
    val etStatusUnKnowRemark: DslEditText,
    val layoutParentMotherInfo: ConstraintLayout,
    val llCardTypeInfo: LinearLayoutCompat,
    val llStatusUnKnowContainer: LinearLayoutCompat,
    val selectMotherStatus: DslSelect,
    val selectStatusUnKnow: DslSelect,
    val tvCardTypeInfo: TextView,
    val tvSelectMotherError: TextView,
    val tvStatusMotherLabel: DslTextView,
    val tvStatusUnKnowLabel: DslTextView,
    val tvTitleMotherInfo: TextView
) : mn {
    /**
     * Returns root, the MaterialCardView itself, typed as a plain View.
     */
    override fun a(): View = root
}

/*
 * Groups the views of the father's card as read-only properties, one per constructor argument,
 * with no lookup of its own, so whoever builds it must pass every view in constructor order. It
 * implements mn, whose a() hands back the card itself as the root view.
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
 * The father's card of the parent step (fragment_loan_submit_personal_parent, id father): the status,
 * the unknown-status cause and remark, the father's details and occupation; LoanSubmitParentFragment
 * binds it by hand.
 */
class FatherCardBinding(
    val root: MaterialCardView,
    val cvOccupationFather: DslOccupation,
    val cvUserInfoFather: DslUserInfo,
    val divider: View,
    val divider2: View,
    val etStatusUnKnowInsertLabel: DslTextView,
    val etStatusUnKnowRemark: DslEditText,
    val layoutParentFatherInfo: ConstraintLayout,
    val llCardTypeInfo: LinearLayoutCompat,
    val llStatusUnKnowContainer: LinearLayoutCompat,
    val selectFatherStatus: DslSelect,
    val selectStatusUnKnow: DslSelect,
    val tvCardTypeInfo: TextView,
    val tvSelectFatherError: TextView,
    val tvStatusFatherLabel: DslTextView,
    val tvStatusUnKnowLabel: DslTextView,
    val tvTitleFatherInfo: TextView
) : mn {
    /**
     * Returns the MaterialCardView passed as root, so callers going through mn get the whole card
     * rather than any inner layout such as layoutParentFatherInfo.
     */
    override fun a(): View = root
}

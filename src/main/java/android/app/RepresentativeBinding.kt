/*
 * Holds the representative card's views, each already found, as constructor properties. This
 * binding has no bind() of its own, so whoever builds it must pass every view in constructor
 * order. It exposes the card through the shared mn contract.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * The legal representative's card of the parent step (id representative): the father / mother /
 * another person choice and, for another person, the relation, details and occupation.
 */
class RepresentativeBinding(
    val root: MaterialCardView,
    val cvOccupationRepresentative: DslOccupation,
    val cvUserInfoRepresentative: DslUserInfo,
    val divider: View,
    val divider2: View,
    val etOtherRelation: AppCompatEditText,
    val layoutLegalParentInfo: ConstraintLayout,
    val layoutSelectParentInfo: LinearLayout,
    val radioButtonAdd: DslRadioButton,
    val radioButtonFatherInfo: DslRadioButton,
    val radioButtonMotherInfo: DslRadioButton,
    val selectRelation: DslSelect,
    val tvRadioError: AppCompatTextView,
    val tvRelationLabel: DslTextView,
    val tvSubTitleLegalParentInfo: AppCompatTextView,
    val tvTitleLegalParentInfo: AppCompatTextView
) : mn {
    /**
     * The mn root accessor returns the MaterialCardView itself, so code that only knows the mn
     * type still reaches the whole card.
     */
    override fun a(): View = root
}

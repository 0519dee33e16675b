/*
 * Keeps typed references to the guarantor card's views and sets none of their state, so whatever
 * shows, hides or fills them happens in the step that builds this binding. The address fields are
 * reached through the nested AddressFormBinding, while tvAddress, layoutAddress and lineAddress
 * sit on the card itself. layoutLegalParentInfo is a separate ConstraintLayout group beside the
 * radio buttons. Most inputs are the app's Dsl widgets, but etOtherRelation is a plain
 * AppCompatEditText.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/**
 * The guarantor card of the contract's guarantor step: the four choices (father, mother, legal
 * representative, another person), the person's fields, the relation and the registered address.
 */
class LoanContractGuarantorFormBinding(
    val root: MaterialCardView,
    val address: AddressFormBinding,
    val etName: DslEditText,
    val etOtherRelation: AppCompatEditText,
    val etSurName: DslEditText,
    val etTelNo: DslEditText,
    val icCitizenId: DslEditText,
    val icEmail: DslEditText,
    val icMobileNo: DslEditText,
    val layoutAddress: LinearLayout,
    val layoutLegalParentInfo: ConstraintLayout,
    val lineAddress: View,
    val radioAddLegalParent: DslRadioButton,
    val radioFatherParent: DslRadioButton,
    val radioLegalParent: DslRadioButton,
    val radioMotherParent: DslRadioButton,
    val selectRelation: DslSelect,
    val selectTitle: DslSelect,
    val tooltip: AppCompatImageView,
    val tvAddress: TextView,
    val tvCitizenIdLabel: DslTextView,
    val tvEmailLabel: TextView,
    val tvGuarantorProperty: TextView,
    val tvMobileNoLabel: DslTextView,
    val tvNameLabel: DslTextView,
    val tvRelationLabel: DslTextView,
    val tvSurNameLabel: DslTextView,
    val tvTelNoLabel: TextView,
    val tvTitleLabel: DslTextView
) : mn {
    /**
     * Hands out the card itself as the binding's root view.
     */
    override fun a(): View = root
}

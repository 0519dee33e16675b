/*
 * Holds the views of the loan application's confirm screen: the root ConstraintLayout, each
 * section's nested binding (borrower, parents, spouse, siblings, representative, education,
 * occupation, legal text, consent), a loading overlay, the scroll view, the titles and next. Every
 * view is passed to the constructor, and none is looked up here.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_loan_submit_personal_confirm (LoanSubmitConfirmFragment): the application's
 * sections as the loan detail shows them, the legal text, the consent box and next.
 */
class rl2(
    val rootView: ConstraintLayout,
    val borrower: BorrowerInfoBinding,
    val buttonNext: AppCompatButton,
    val characteristic: CharacteristicBinding,
    val confirm: ConfirmBinding,
    val education: StudentEducationBinding,
    val layoutFather: FatherInfoBinding,
    val layoutLegal: LinearLayout,
    val layoutLegalConfirm: LinearLayout,
    val layoutMother: MotherInfoBinding,
    val layoutOccupation: BorrowerOccupationBinding,
    val layoutParentSpouse: ParentSpouseBinding,
    val layoutRepresentative: RepresentativeInfoBinding,
    val layoutSpouse: SpouseBinding,
    val legal: LegalBinding,
    val loading: bo2,
    val root: LinearLayout,
    val scrollView: NestedScrollView,
    val sibling: SiblingBinding,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Gives back the outer ConstraintLayout rootView, not the inner LinearLayout root.
     */
    override fun a(): View = rootView
}

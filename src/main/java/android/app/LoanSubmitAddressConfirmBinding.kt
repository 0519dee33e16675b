/*
 * Holds the already-found views of the address step's confirm screen: each application section is
 * its own nested binding, next to the plain layouts, the scroll container, the loading overlay,
 * the titles and the Next button. It does no view lookup of its own, so whoever builds it passes
 * every view in constructor order.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The address step's confirm screen (fragment_loan_submit_address_confirm): the application's sections, the consent and Next. */
class LoanSubmitAddressConfirmBinding(
    val rootView: ConstraintLayout,
    val borrower: BorrowerInfoBinding,
    val buttonNext: AppCompatButton,
    val characteristic: CharacteristicBinding,
    val confirm: ConfirmBinding,
    val layoutAcademic: StudentEducationBinding,
    val layoutDelivery: DeliveryAddressBinding,
    val layoutFather: FatherInfoBinding,
    val layoutLegal: LinearLayout,
    val layoutLegalConfirm: LinearLayout,
    val layoutMother: MotherInfoBinding,
    val layoutOccupation: BorrowerOccupationBinding,
    val layoutParentSpouse: ParentSpouseBinding,
    val layoutRegister: RegisterAddressBinding,
    val layoutRepresentative: RepresentativeInfoBinding,
    val layoutResidence: ResidenceAddressBinding,
    val layoutSpouse: SpouseBinding,
    val layoutWork: WorkAddressBinding,
    val legal: LegalBinding,
    val loading: LoadingLayoutBinding,
    val root: LinearLayout,
    val scrollView: NestedScrollView,
    val sibling: SiblingBinding,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Returns the outer ConstraintLayout passed as rootView, not the inner LinearLayout held in
     * root.
     */
    override fun a(): View = rootView
}

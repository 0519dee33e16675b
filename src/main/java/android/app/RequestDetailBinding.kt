/*
 * Groups the request detail's section bindings under one object. Each section is its own binding,
 * so code fills a section through its property without looking up views again.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

/** The application detail's request screen (fragment_loan_submit_request_detail): the application's sections. */
class RequestDetailBinding(
    val rootView: NestedScrollView,
    val borrower: BorrowerInfoBinding,
    val characteristic: CharacteristicBinding,
    val layoutAcademic: StudentEducationBinding,
    val layoutDelivery: DeliveryAddressBinding,
    val layoutFather: FatherInfoBinding,
    val layoutMother: MotherInfoBinding,
    val layoutOccupation: BorrowerOccupationBinding,
    val layoutParentSpouse: ParentSpouseBinding,
    val layoutRegister: RegisterAddressBinding,
    val layoutRepresentative: RepresentativeInfoBinding,
    val layoutResidence: ResidenceAddressBinding,
    val layoutSpouse: SpouseBinding,
    val layoutWork: WorkAddressBinding,
    val root: LinearLayout,
    val sibling: SiblingBinding
) : mn {
    /**
     * Returns the outer NestedScrollView, not the inner LinearLayout held in the property named
     * root.
     */
    override fun a(): View = rootView
}

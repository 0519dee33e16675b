/*
 * Shows the full details of a loan application request. It observes the activity-scoped
 * loanAppLiveData through a LoanSubmitRequestObserver that is given this fragment. bindViews
 * builds the binding by hand from fifteen child views; fourteen are wrapped in their own section
 * bindings and one is a plain LinearLayout. If any lookup fails, it throws with that view's
 * resource name. Only a full success sets the static bindingReady flag, which is shared by every
 * instance.
 */
package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.BaseRequestFragment
import android.app.BorrowerInfoBinding
import android.app.BorrowerOccupationBinding
import android.app.CharacteristicBinding
import android.app.DeliveryAddressBinding
import android.app.FatherInfoBinding
import android.app.LoanSubmitRequestObserver
import android.app.MotherInfoBinding
import android.app.ParentSpouseBinding
import android.app.RegisterAddressBinding
import android.app.RepresentativeInfoBinding
import android.app.RequestDetailBinding
import android.app.ResidenceAddressBinding
import android.app.SiblingBinding
import android.app.SpouseBinding
import android.app.StudentEducationBinding
import android.app.WorkAddressBinding
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R

class LoanSubmitRequestDetailFragment : BaseRequestFragment(R.layout.fragment_loan_submit_request_detail) {

    /**
     * Reading this before bindViews completes throws, because lateinit is only assigned at the end
     * of the full chain of lookups.
     */
    lateinit var binding: RequestDetailBinding
    private val viewModel by activityViewModels<LoanAppViewModel>()

    /**
     * The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    override fun observeViewModel() {
        viewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanSubmitRequestObserver(this))
    }

    override fun bindViews() {
        val view = requireView()
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.borrower
        // Before each lookup, id is set to the view about to be looked up. When the nested chain
        // stops at a null, id names the first missing view and the later views are never looked
        // up.
        val borrowerView = view.findViewById<View>(R.id.borrower)
        if (borrowerView != null) {
            val borrower = BorrowerInfoBinding.bind(borrowerView)
            id = R.id.characteristic
            val characteristicView = view.findViewById<View>(R.id.characteristic)
            if (characteristicView != null) {
                val characteristic = CharacteristicBinding.bind(characteristicView)
                id = R.id.layoutAcademic
                val academicView = view.findViewById<View>(R.id.layoutAcademic)
                if (academicView != null) {
                    val academic = StudentEducationBinding.bind(academicView)
                    id = R.id.layoutDelivery
                    val deliveryView = view.findViewById<View>(R.id.layoutDelivery)
                    if (deliveryView != null) {
                        val delivery = DeliveryAddressBinding.bind(deliveryView)
                        // Worked case: if layoutFather is missing, the lookups for borrower
                        // through layoutDelivery succeed, id ends as R.id.layoutFather, and the
                        // exception names that view.
                        id = R.id.layoutFather
                        val fatherView = view.findViewById<View>(R.id.layoutFather)
                        if (fatherView != null) {
                            val father = FatherInfoBinding.bind(fatherView)
                            id = R.id.layoutMother
                            val motherView = view.findViewById<View>(R.id.layoutMother)
                            if (motherView != null) {
                                val mother = MotherInfoBinding.bind(motherView)
                                id = R.id.layoutOccupation
                                val occupationView = view.findViewById<View>(R.id.layoutOccupation)
                                if (occupationView != null) {
                                    val occupation = BorrowerOccupationBinding.bind(occupationView)
                                    id = R.id.layoutParentSpouse
                                    val parentSpouseView = view.findViewById<View>(R.id.layoutParentSpouse)
                                    if (parentSpouseView != null) {
                                        val parentSpouse = ParentSpouseBinding.bind(parentSpouseView)
                                        id = R.id.layoutRegister
                                        val registerView = view.findViewById<View>(R.id.layoutRegister)
                                        if (registerView != null) {
                                            val register = RegisterAddressBinding.bind(registerView)
                                            id = R.id.layoutRepresentative
                                            val representativeView = view.findViewById<View>(R.id.layoutRepresentative)
                                            if (representativeView != null) {
                                                val representative = RepresentativeInfoBinding.bind(representativeView)
                                                id = R.id.layoutResidence
                                                val residenceView = view.findViewById<View>(R.id.layoutResidence)
                                                if (residenceView != null) {
                                                    val residence = ResidenceAddressBinding.bind(residenceView)
                                                    id = R.id.layoutSpouse
                                                    val spouseView = view.findViewById<View>(R.id.layoutSpouse)
                                                    if (spouseView != null) {
                                                        val spouse = SpouseBinding.bind(spouseView)
                                                        id = R.id.layoutWork
                                                        val workView = view.findViewById<View>(R.id.layoutWork)
                                                        if (workView != null) {
                                                            val work = WorkAddressBinding.bind(workView)
                                                            id = R.id.root
                                                            // root is kept as a LinearLayout and not wrapped in
                                                            // a section binding, unlike the other children.
                                                            val root = view.findViewById<LinearLayout>(R.id.root)
                                                            if (root != null) {
                                                                id = R.id.sibling
                                                                val siblingView = view.findViewById<View>(R.id.sibling)
                                                                if (siblingView != null) {
                                                                    val sibling = SiblingBinding.bind(siblingView)
                                                                    // The fragment's root must be a NestedScrollView, or
                                                                    // this cast throws a ClassCastException instead of
                                                                    // the missing-view error. The constructor order must
                                                                    // match RequestDetailBinding's parameters, since
                                                                    // many of them are distinct binding types that
                                                                    // cannot be swapped.
                                                                    binding = RequestDetailBinding(
                                                                        view as NestedScrollView, borrower,
                                                                        characteristic, academic, delivery, father,
                                                                        mother, occupation, parentSpouse, register,
                                                                        representative, residence, spouse, work,
                                                                        root, sibling
                                                                    )
                                                                    // This is set only on the success path, after
                                                                    // binding is assigned. It is never reset in this
                                                                    // class, so once true it stays true for later
                                                                    // instances as well, even before their own bindViews
                                                                    // runs.
                                                                    bindingReady = true
                                                                    // Returning here skips the exception below, which
                                                                    // every failed lookup falls through to.
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever any of the fifteen lookups returns null. getResourceName turns
        // the stored id into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        var bindingReady = false
    }
}

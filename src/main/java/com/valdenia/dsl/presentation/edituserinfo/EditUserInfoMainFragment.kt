/*
 * Shows a read-only profile summary in cards for user, contact, house register, residence, work
 * and spouse, and gives the editable cards click handlers. m1 looks up every required view by id,
 * builds the fj2 binding from them, sets qs1.a, and then either calls viewModel.fetchUserInfo or
 * renders at once. renderUserInfo first shows a one-time result notification from contactInput and
 * resets it. It then sets card visibility from the role and fills each card from the fields
 * reached through a1(). binding and qs1.a must both be set before renderUserInfo runs, and m1
 * keeps that order.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.ap2
import android.app.ar3
import android.app.bo2
import android.app.bp2
import android.app.br3
import android.app.bs3
import android.app.cp2
import android.app.cr3
import android.app.dp2
import android.app.dr3
import android.app.e83
import android.app.ep2
import android.app.fj2
import android.app.qs1
import android.app.wr3
import android.app.xn2
import android.app.zo2
import android.app.zp3
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.Action
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import com.valdenia.dsl.core.extension.toDisplayTelNo
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

import th.or.studentloan.app.R

/**
 * The layout id passed to bs3 is the same one whose ids m1 looks up, so renaming an id in that
 * layout breaks m1 at runtime.
 */
class EditUserInfoMainFragment : bs3(R.layout.fragment_edit_user_info_main) {

    /**
     * activityViewModels scopes the view model to the hosting activity, so a contactInput set by
     * another fragment of the same activity is still there when this fragment renders.
     */
    val viewModel: EditUserInfoViewModel by activityViewModels()

    /**
     * Assigned only in m1. Reading it earlier throws UninitializedPropertyAccessException, so
     * renderUserInfo must not run before m1 has built it.
     */
    lateinit var binding: fj2

    fun renderUserInfo() {
        // contactInput is compared by enum name strings. A null from d() falls back to the NONE
        // name, so no notification is shown.
        val contactInput = viewModel.contactInput.d() ?: e83.NONE.name

        if (contactInput == e83.SUCCESS.name) {
            val successText = getString(R.string.edit_user_info_success)
            showNotify(
                successText,
                Action.SUCCESS,
            )

        } else if (contactInput == e83.ERROR.name) {
            // The error notification passes a fixed code string along with the localized text,
            // while the success notification passes Action.SUCCESS instead.
            val errorText = getString(R.string.edit_user_info_error)
            showNotify(
                errorText,
                code = "400-RMS-RG10118",
            )
        }

        // Resetting to NONE right after notifying makes the notification one-shot, so a later
        // render of the same data does not show it again.
        viewModel.setContactInput(e83.NONE.name)

        // roleId is matched against the literal strings below. Any other value, including a
        // different letter case, leaves every visibility untouched from the layout or an earlier
        // render.
        val roleText = viewModel.getRoleUseCase.execute(Unit).roleId

        when (roleText) {
            "GENERAL", "REPRESENTATIVE" -> {
                // Cards d, e, h and f are filled below under register, residence, work and spouse.
                // These roles hide all four and b.c of the contact card.
                binding.apply {
                    b.c.toGone()

                    d.toGone()
                    e.toGone()
                    h.toGone()
                    f.toGone()
                }
            }

            "BORROWER" -> {
                // BORROWER shows every card, including h.c and h.b of the work card, and the
                // spouse card.
                binding.apply {
                    b.c.toVisible()

                    d.toVisible()

                    e.toVisible()
                    h.toVisible()
                    h.c.toVisible()
                    h.b.toVisible()
                    f.toVisible()
                }
            }

            "GUARANTOR" -> {
                // GUARANTOR shows the same cards as BORROWER but hides h.c, h.b (which gets the
                // dr3 listener at the end) and the whole spouse card f.
                binding.apply {
                    b.c.toVisible()

                    d.toVisible()
                    e.toVisible()
                    h.toVisible()
                    h.c.toGone()
                    h.b.toGone()
                    f.toGone()
                }
            }
        }

        // user
        binding.g.apply {
            // A null citizenIdDisplay makes the safe call yield null, so the citizen id text
            // becomes empty rather than "-".
            e.text = a1().getTitledFullName()
            c.text = a1().citizenIdDisplay?.toDisplayCitizenId()

            // The value of unknownDobFlag picks the date-of-birth format. Any value outside "0".."3" leaves
            // d.text unchanged.
            when (a1().unknownDobFlag.toString()) {
                "0" -> d.text = a1().getFormattedDob()
                "1" -> d.text = a1().dob.toDayUnknown()
                "2" -> d.text = a1().dob.toMountUnknown()
                "3" -> d.text = a1().dob.toDayMountUnknown()
            }
        }

        // contact
        binding.b.apply {
            // The contact rows go through displayOrDash, so both a missing value and an empty
            // string show "-".
            g.text =
                displayOrDash(a1().contact?.telNo?.toDisplayTelNo())
            f.text =
                displayOrDash(a1().contact?.mobileNoDisplay?.toDisplayMobileNo())
            e.text = displayOrDash(a1().contact?.emailDisplay)
            // deliveryAs is matched to a wr3 entry by name. For a null or unmatched code,
            // firstOrNull gives null and the row shows "-".
            d.text = displayOrDash(
                a1().addresses?.deliveryAs?.let { code -> wr3.values().firstOrNull { v -> v.name == code }?.message },
            )
        }

        // register
        qs1.o(
            binding.d.b,
            a1().addresses?.houseRegisterAddr
        )

        with(binding.e) {
            // A null flag compares unequal to true, so missing data takes the else branch and
            // shows the separate residence address.
            if (a1().addresses?.residenceAsHouseRegister == true) {
                d.toVisible()
                c.a.toGone()
            } else {
                d.toGone()
                c.a.toVisible()
                qs1.o(
                    c,
                    a1().addresses?.residenceAddr
                )
            }
        }

        // work
        val work = a1().addresses?.workInfo
        // occupationCode drives both the occupation label and which work details are shown below.
        val occupationCode = work?.occupation

        binding.h.apply {
            // The code is looked up in the "OCCUPATION" master group and falls back to the raw
            // code. For example, "05" with no master entry shows "05", and a null code shows "-".
            h.text = if (occupationCode != null) {
                X0().getMasterByGroup("OCCUPATION")
                    .firstOrNull { it.code == occupationCode }
                    ?.display ?: occupationCode
            } else "-"

            // For the three listed codes, e of the work card is hidden. c is hidden only for
            // borrowers, so for other roles c keeps whatever the role block set.
            when (occupationCode) {
                "00", "11", "12" -> {
                    e.toGone()
                    if (viewModel.isBorrower()) c.toGone()
                }

                else -> {
                    e.toVisible()
                    if (viewModel.isBorrower()) c.toVisible()

                    // The fields in this branch are written only when it runs. For a listed code
                    // they keep their previous text while hidden.
                    f.text = displayOrDash(work?.company)
                    i.text = displayOrDash(work?.position)
                    // monthlyIncome goes to qs1.W only when non-null. Otherwise the row shows "-".
                    j.text = displayOrDash(work?.monthlyIncome?.let { qs1.W(it) })

                    // Phone: format as "number ต่อ ext"
                    val phone = displayOrDash(work?.workingAddress?.workTel)
                    val ext = work?.workingAddress?.workTelExt.orEmpty()
                    // With workTel "021234567" and ext "12" the text is "021234567 ต่อ 12". With
                    // no workTel but ext "12" it is "- ต่อ 12", and with no ext it is just the
                    // phone or "-".
                    k.text = if (ext.isNotEmpty()) "$phone ต่อ $ext" else phone
                    g.text = displayOrDash(work?.workingAddress?.fax)
                    val workingAddress = work?.workingAddress
                    with(binding.h.d) {
                        // These fields use ?: rather than displayOrDash, so an empty string is
                        // shown as empty and only null becomes "-".
                        d.text = workingAddress?.addressNo ?: "-"
                        f.text = workingAddress?.building ?: "-"
                        h.text = workingAddress?.buildingRoom ?: "-"
                        g.text = workingAddress?.buildingFloor ?: "-"
                        k.text = workingAddress?.moo ?: "-"
                        e.text = workingAddress?.alley ?: "-"
                        o.text = workingAddress?.soi ?: "-"
                        val province =
                            workingAddress?.province?.let {
                                // qs1.a must be assigned before this runs; m1 sets it just before
                                // calling renderUserInfo.
                                qs1.a.getProvinceByCode(it)
                            }
                        // Each lookup depends on the one before it. If the province code is not
                        // found, district and subdistrict show "-" even when their codes are
                        // present.
                        val district =
                            workingAddress?.district?.let { dist ->
                                province?.findDistrict(dist)
                            }
                        val subDistrict =
                            workingAddress?.subDistrict?.let { sub ->
                                district?.findSubdistrict(sub)
                            }

                        n.text = province?.display ?: "-"
                        i.text = district?.display ?: "-"
                        q.text = subDistrict?.display ?: "-"
                        l.text = workingAddress?.postCode ?: "-"
                        p.text = workingAddress?.street ?: "-"
                        j.text = workingAddress?.village ?: "-"
                    }
                }
            }
        }

        // spouse
        with(binding.f) {
            // The spouse card is shown only when maritalStatus is exactly "02". Null or any other value
            // hides it.
            if (a1().spouse?.maritalStatus == "02") {
                // The spouse block runs for every role. For GUARANTOR, GENERAL and REPRESENTATIVE
                // the enclosing card f has already been hidden above.
                a.toVisible()
                b.text = a1().spouse?.fullName
            } else a.toGone()
        }

        // button
        binding.g.b.setOnClickListener(ar3(this))
        binding.b.b.setOnClickListener(br3(this))
        binding.e.b.setOnClickListener(
            cr3(
                this,
            ),
        )
        binding.h.b.setOnClickListener(dr3(this))
    }

    /**
     * Only null and "" become "-". A blank string such as " " is returned unchanged.
     */
    fun displayOrDash(value: String?): String = if (value.isNullOrEmpty()) "-" else value

    override fun j1() {
        // Passes viewLifecycleOwner rather than the fragment, tying whatever userInfoResult.f
        // registers to the fragment's view lifecycle.
        viewModel.userInfoResult.f(viewLifecycleOwner, zp3(this))
    }

    override fun m1() {
        // Builds the binding by hand from ids. Each lookup either returns the view or throws, so a
        // partly built binding never reaches renderUserInfo.
        val view = requireView()

        // Finds a view that the layout must contain
        fun <T : View> View.findRequired(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val contactView = view.findRequired<View>(R.id.contact)
        val btnEditContactInfo = contactView.findRequired<AppCompatButton>(R.id.btnEditContactInfo)
        // The card root is cast to MaterialCardView and passed to zo2 as both its first and third
        // arguments. The user and work cards do the same for ap2 and ep2.
        val contactCard = contactView as MaterialCardView
        val contact = zo2(
            contactCard,
            btnEditContactInfo,
            contactCard,
            contactView.findRequired<View>(R.id.divider),
            contactView.findRequired<View>(R.id.divider2),
            contactView.findRequired<ConstraintLayout>(R.id.layoutDeliveryAs),
            contactView.findRequired<TextView>(R.id.tvDeliveryAddress),
            contactView.findRequired<TextView>(R.id.tvDeliveryAddressLabel),
            contactView.findRequired<TextView>(R.id.tvEmail),
            contactView.findRequired<TextView>(R.id.tvEmailLabel),
            contactView.findRequired<TextView>(R.id.tvMobileNo),
            contactView.findRequired<TextView>(R.id.tvMobileNoLabel),
            contactView.findRequired<TextView>(R.id.tvTelNo),
            contactView.findRequired<TextView>(R.id.tvTelNoLabel),
            contactView.findRequired<TextView>(R.id.tvTitle),
        )

        val loading = bo2.b(view.findRequired<View>(R.id.loading))

        val registerView = view.findRequired<View>(R.id.register)
        // The house register card has no edit button, which matches renderUserInfo attaching no
        // listener to binding.d.
        val register = bp2(
            registerView as MaterialCardView,
            registerView.findRequired<View>(R.id.divider),
            xn2.b(registerView.findRequired<View>(R.id.layoutRegisterAddress)),
            registerView.findRequired<TextView>(R.id.tvHouseRegisterAddressTitle),
        )

        val residenceView = view.findRequired<View>(R.id.residence)
        val residence = cp2(
            residenceView as MaterialCardView,
            residenceView.findRequired<AppCompatButton>(R.id.btnEditResidenceAddress),
            residenceView.findRequired<View>(R.id.divider),
            xn2.b(residenceView.findRequired<View>(R.id.layoutResidenceAddress)),
            residenceView.findRequired<ConstraintLayout>(R.id.layoutResidenceAsHouseRegister),
            residenceView.findRequired<TextView>(R.id.tvResidenceAddressTitle),
            residenceView.findRequired<TextView>(R.id.tvResidenceAsHouseRegister),
            residenceView.findRequired<TextView>(R.id.tvResidenceAsHouseRegisterLabel),
        )

        val scrollView = view.findRequired<NestedScrollView>(R.id.scrollView)

        val spouseView = view.findRequired<View>(R.id.spouse)
        val spouse = dp2(
            spouseView as MaterialCardView,
            spouseView.findRequired<View>(R.id.divider),
            spouseView.findRequired<TextView>(R.id.tvSpouse),
            spouseView.findRequired<TextView>(R.id.tvSpouseLabel),
            spouseView.findRequired<TextView>(R.id.tvTitle),
            spouseView.findRequired<TextView>(R.id.tvTitleSpouseInfo),
        )

        val userView = view.findRequired<View>(R.id.user)
        val btnEditUserInfo = userView.findRequired<AppCompatButton>(R.id.btnEditUserInfo)
        val userCard = userView as MaterialCardView
        val user = ap2(
            userCard,
            btnEditUserInfo,
            userCard,
            userView.findRequired<View>(R.id.divider),
            userView.findRequired<Guideline>(R.id.guideline),
            userView.findRequired<TextView>(R.id.tvCitizenId),
            userView.findRequired<TextView>(R.id.tvCitizenIdLabel),
            userView.findRequired<TextView>(R.id.tvDob),
            userView.findRequired<TextView>(R.id.tvDobLabel),
            userView.findRequired<TextView>(R.id.tvName),
            userView.findRequired<TextView>(R.id.tvNameLabel),
            userView.findRequired<TextView>(R.id.tvTitle),
        )

        val workView = view.findRequired<View>(R.id.work)
        val btnEditWorkInfo = workView.findRequired<AppCompatButton>(R.id.btnEditWorkInfo)
        val workCard = workView as MaterialCardView
        val work = ep2(
            workCard,
            btnEditWorkInfo,
            workCard,
            workView.findRequired<View>(R.id.divider),
            workView.findRequired<View>(R.id.divider2),
            workView.findRequired<LinearLayout>(R.id.layoutWorkAddress),
            xn2.b(workView.findRequired<View>(R.id.layoutWorkAddressInfo)),
            workView.findRequired<ConstraintLayout>(R.id.layoutWorkInfo),
            workView.findRequired<TextView>(R.id.tvCompany),
            workView.findRequired<TextView>(R.id.tvCompanyLabel),
            workView.findRequired<TextView>(R.id.tvFax),
            workView.findRequired<TextView>(R.id.tvFaxLabel),
            workView.findRequired<TextView>(R.id.tvOccupation),
            workView.findRequired<TextView>(R.id.tvOccupationLabel),
            workView.findRequired<TextView>(R.id.tvPosition),
            workView.findRequired<TextView>(R.id.tvPositionLabel),
            workView.findRequired<TextView>(R.id.tvSalary),
            workView.findRequired<TextView>(R.id.tvSalaryLabel),
            workView.findRequired<TextView>(R.id.tvTitle),
            workView.findRequired<TextView>(R.id.tvTitleAddressInfo),
            workView.findRequired<TextView>(R.id.tvWorkTel),
            workView.findRequired<TextView>(R.id.tvWorkTelLabel),
        )

        // The fj2 arguments follow the order contact, loading, register, residence, scrollView,
        // spouse, user, work. renderUserInfo reaches these as b, d, e, h, f and g.
        binding =
            fj2(
                view as ConstraintLayout,
                contact,
                loading,
                register,
                residence,
                scrollView,
                spouse,
                user,
                work,
            )

        // Set before the branch below, because renderUserInfo resolves work provinces through
        // qs1.a.
        qs1.a = X0()
        // When checkedState.d() is true, fetchUserInfo("ALL") is requested and renderUserInfo is
        // not called here. Otherwise, including when it is null or false, the current data is
        // rendered at once.
        if (viewModel.checkedState.d() == true) viewModel.fetchUserInfo("ALL") else renderUserInfo()
    }
}

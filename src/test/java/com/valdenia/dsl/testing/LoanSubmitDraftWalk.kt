/*
 * Chains the loan application's draft steps for sign-in 1104700789121. toPersonal opens the
 * application through LoanSubmitFromServices, continues the draft and fills education with
 * LoanSubmitSteps.pickEducation and a GPA. toParents builds on toPersonal, and fillBothParents
 * then fills the parent step through LoanSubmitSteps.pick. Each hand-over waits with
 * AppDriver.settle inside assertTrue, so a step that never appears fails the test rather than
 * hanging. The shown fragment is read again through a lambda on every poll, because navigation
 * replaces it.
 */
package com.valdenia.dsl.testing

import android.app.Activity
import android.view.View
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment
import org.junit.Assert.assertTrue
import th.or.studentloan.app.R

/**
 * The draft LA-2025-0077 of seed borrower 1104700789121 walked through its steps as she fills them:
 * education, the personal step (every question "no", no occupation, single), then the parents.
 */
object LoanSubmitDraftWalk {

    /** Signs in, continues the draft and saves the education step; the personal step shown, loaded. */
    fun toPersonal(check: (Activity, LoanSubmitPersonalFragment) -> Unit) =
        LoanSubmitFromServices.open("1104700789121", "Draft#2025") { activity ->
            LoanSubmitFromServices.continueApplication(activity)
            // A lambda rather than a value, so each call reads whatever the host shows now; as?
            // yields null while another screen is up.
            val academy = { LoanSubmitFromServices.shown(activity) as? LoanSubmitAcademyFragment }
            // The binding is only usable once the fragment's view exists.
            assertTrue(AppDriver.settle { academy()?.view != null })
            // pickEducation returns the same fragment, so its binding stays usable for the GPA,
            // which is typed after all the education picks.
            LoanSubmitSteps.pickEducation(academy()!!).binding.education.edtGpa.editText.setText("3.10")
            academy()!!.binding.buttonNext.performClick()
            val personal = { LoanSubmitFromServices.shown(activity) as? LoanSubmitPersonalFragment }
            // Waits until the view exists and the loading overlay is GONE, so check sees the step
            // with its saved answers loaded rather than mid-load.
            assertTrue(AppDriver.settle { personal()?.view != null && personal()!!.binding.loading.root.visibility == View.GONE })
            check(activity, personal()!!)
        }

    /** [toPersonal], then the personal step filled and saved; the parent step shown. */
    fun toParents(check: (Activity, LoanSubmitParentFragment) -> Unit) =
        toPersonal { activity, form ->
            LoanSubmitSteps.laidOut(form.binding.qualification.recyclerView).forEach { it.findViewById<View>(R.id.radioAnswerNo).performClick() }
            // The occupation picker is looked up by id inside the occupation card instead of being
            // a binding field of the form.
            LoanSubmitSteps.pick(form, form.binding.occupation.cvOccupation.findViewById(R.id.selectOccupation), "ไม่ได้ประกอบอาชีพ")
            LoanSubmitSteps.pick(form, form.binding.spouse.selectMarriageStatus, "โสด")
            // Tapping next saves the personal step and moves on to the parent step.
            form.binding.buttonNext.performClick()
            val parent = { LoanSubmitFromServices.shown(activity) as? LoanSubmitParentFragment }
            // The same readiness test as the personal step: the view exists and loading is GONE.
            assertTrue(AppDriver.settle { parent()?.view != null && parent()!!.binding.loading.root.visibility == View.GONE })
            check(activity, parent()!!)
        }

    /** Both parents living Thai citizens with a card, contacts, education and no occupation; living together. */
    fun fillBothParents(step: LoanSubmitParentFragment) = with(step.binding) {
        // Father and mother go through the same steps and differ only in citizen id, title and
        // first name.
        fillParent(step, father.selectFatherStatus, father.cvUserInfoFather, father.cvOccupationFather, "3100500111221", "นาย", "สมชาย")
        fillParent(step, mother.selectMotherStatus, mother.cvUserInfoMother, mother.cvOccupationMother, "3100500222332", "นาง", "สมหญิง")
        // The "living together" choice is picked only after both parents are filled.
        LoanSubmitSteps.pick(step, spouse.selectSpouse, "อยู่ด้วยกัน")
    }

    /**
     * Each parent gets the same surname, phone numbers, email, education and occupation, so the
     * two records differ only in the values passed in.
     */
    private fun fillParent(step: LoanSubmitParentFragment, status: View, info: DslUserInfo, occupation: DslOccupation, cid: String, title: String, name: String) {
        LoanSubmitSteps.pick(step, status, "มีชีวิต")
        LoanSubmitSteps.pick(step, info.binding.selectNationality, "สัญชาติไทย")
        info.binding.radioButton11.performClick()
        info.binding.etCitizenId.editText.setText(cid)
        LoanSubmitSteps.pick(step, info.binding.selectTitle, title)
        info.binding.etName.editText.setText(name)
        info.binding.etSurName.editText.setText("ใจดี")
        info.binding.etTelNo.editText.setText("021234567")
        info.binding.etMobileNo.editText.setText("0812345678")
        info.binding.etEmail.editText.setText("parent@example.com")
        LoanSubmitSteps.pick(step, info.binding.selectEducation, "ปริญญาตรี")
        // Both occupation cards hold a view with the id R.id.selectOccupation, so the lookup is
        // scoped to this parent's card. An activity-wide lookup could return the other parent's
        // picker.
        LoanSubmitSteps.pick(step, occupation.findViewById(R.id.selectOccupation), "ไม่ได้ประกอบอาชีพ")
    }
}

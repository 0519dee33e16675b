/*
 * Handles the continue action on the academy loan form. Nothing happens unless the form validates.
 * If the loan view model already holds an application id, the fragment's own submitAcademyLoan
 * path runs instead. Otherwise the academy form fields and contact details are packed into an
 * ApplicationData and passed to the personal view model's addPersonalUseCase.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyContinueAction(private val fragment: LoanSubmitAcademyFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        if (!fragment.validateForm()) return

        // A non-empty loanAppId skips building new personal info, so the use case below runs only
        // when no application id is set yet.
        if (fragment.loanViewModel.loanAppId.isNotEmpty()) {
            fragment.submitAcademyLoan()
            return
        }

        val academy = fragment.academyForm

        val educationLevel = academy.educationLevel
        val institution = academy.institution
        val program = academy.program
        val faculty = academy.faculty
        val academicYear = academy.academicYear
        val semester = academy.semester

        val contact = academy.contactInfo
        // A null contactInfo gives all three fields as empty strings, so ContactInfo never gets
        // nulls here.
        val contactInfo = ContactInfo(
            email = contact?.email.orEmpty(),
            homePhoneNo = contact?.telNo.orEmpty(),
            mobilePhoneNo = contact?.mobileNo.orEmpty()
        )

        // Only the six academy fields and the contact info are filled in, and the six trailing
        // arguments are passed as null.
        val applicationData = ApplicationData(
            educationLevel,
            institution,
            program,
            faculty,
            academicYear,
            semester,
            contactInfo,
            null,
            null,
            null,
            null,
            null,
            null
        )

        val personalViewModel = fragment.personalViewModel.value
        // The result goes to an AddPersonalCallback bound to the same view model that owns the use
        // case.
        personalViewModel.addPersonalUseCase.execute(
            AddLoanAppPersonalInfoParam(applicationData),
            AddPersonalCallback(personalViewModel)
        )
    }
}

/*
 * Drives the academic step of a loan application: it shows the borrower's profile, collects
 * education selections into LoanAppAcademyViewModel, checks them and sends them as a
 * LoanAppAcademy request. setupView binds the view, loads master data, sets a default academic
 * year, wires click listeners and text watchers, and fetches the application when an app id
 * exists. setObservers hands each view-model LiveData to a separate handler class. Selections are
 * stored in the view model, the fragment's option lists decide which selectors are enabled, and
 * bindSelectors copies both onto the screen. The next button runs validateForm and calls
 * submitAcademyLoan only when it returns true.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.AcademicYearClickListener
import android.app.AcademyEntry
import android.app.AcademyRequestCallback
import android.app.AcademyResultObserver
import android.app.AcademyStateObserver
import android.app.AcademyStateObserver2
import android.app.AlertDialogComponent
import android.app.LoanSubmitStepFragment
import android.app.ClassYearClickListener
import android.app.ClassYearItem
import android.app.CurriculumClickListener
import android.app.DslEditTextWatcher
import android.app.EducationClickListener
import android.app.FacultyClickListener
import android.app.GpaTextWatcher
import android.app.Institute
import android.app.InstituteClickListener
import android.app.LoanAppAcademy
import android.app.LoanAppAcademyParam
import android.app.LoanSubmitAcademyFocusListener
import android.app.LoanSubmitAcademyObserver
import android.app.LoanSubmitAcademyObserver2
import android.app.LoanSubmitAcademyObserver3
import android.app.LoanSubmitAcademyBinding
import android.app.MasterDataItem
import android.app.PersonalUpdateObserver
import android.app.ProgramClickListener
import android.app.Province
import android.app.ProvinceClickListener
import android.app.SecondEducation
import android.app.SemesterClickListener
import android.app.StudentNoTextWatcher
import android.app.StudyTimeClickListener
import android.app.SubjectFieldVocationClickListener
import android.app.SubjectGroupClickListener
import android.app.SubjectJobClickListener
import android.app.SubjectSelection
import android.app.SubjectTypeClickListener
import android.app.VocationalEducation2
import android.app.curriculums
import android.app.setNumericInput
import android.app.subjectGroups
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toGPA
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppAcademyViewModel
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppPersonalViewModel
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSubmitAcademyFragment : LoanSubmitStepFragment(R.layout.fragment_loan_submit_personal_academy) {

    /**
     * Scoped to this fragment, so its selections last only as long as the fragment's
     * ViewModelStore.
     */
    val academyViewModel: LoanAppAcademyViewModel by viewModels()

    val personalViewModel: LoanAppPersonalViewModel by viewModels()

    /**
     * Scoped to the activity, so the app id and loan data are shared with any other fragment of
     * the same activity.
     */
    val loanViewModel: LoanAppViewModel by activityViewModels()


    /**
     * Assigned at the start of setupView. Every other method here reads it, so none of them may
     * run before setupView.
     */
    lateinit var binding: LoanSubmitAcademyBinding

    lateinit var educationSubLevels: List<MasterDataItem>
    /**
     * Assigned in setupView before bindSelectors runs, because bindSelectors reads its size.
     */
    lateinit var academicYearList: List<MasterDataItem>

    var provinces: List<Province> = emptyList()
    /**
     * These lists start empty. bindSelectors enables the semester, institute, class year, program,
     * subject type and faculty selectors only when the matching list here is non-empty.
     */
    var semesters: List<AcademyEntry> = emptyList()
    var institutes: List<Institute> = emptyList()
    var classYears: List<ClassYearItem> = emptyList()
    var levels: List<Int> = emptyList()
    var programs: List<SecondEducation> = emptyList()
    var subjectTypes: List<VocationalEducation2> = emptyList()
    var faculties: List<SubjectSelection> = emptyList()

    var isInitialized = false

    /**
     * Builds the request from the selections already stored in academyViewModel and sends it. It
     * assumes validateForm has passed, because most codes fall back to "" or null when a selection
     * is missing.
     */
    fun submitAcademyLoan() {
        val current = academyViewModel
        // The app id comes from the activity-scoped view model, so this step writes to the same
        // application that the other steps use.
        val appId = loanViewModel.getAppId()

        // Program, then job, then curriculum: the most specific selection that has regularYear
        // wins. With none of them set, 0 is sent.
        val edu = current.selectedOption?.regularYear
            ?: current.selectedStatus?.regularYear
            ?: current.selectedLevel?.regularYear
            ?: 0
        // When no study time was picked, the derived regularYear is used. Otherwise the text loses
        // "ปี" and is trimmed. For example, "4 ปี" gives 4, while an empty academicYear with
        // selectedStatus.regularYear = 3 and no program gives 3. If what remains is not an
        // integer, toInt throws NumberFormatException.
        val academicYear = if(current.academicYear.isEmpty()) edu else current.academicYear.replace("ปี","").trim().toInt()
        // The code uses the same precedence as regularYear, so both values come from the same
        // selection. With none chosen it is an empty string.
        val eduCode = current.selectedOption?.productTypeCode
            ?: current.selectedStatus?.productTypeCode
            ?: current.selectedLevel?.productTypeCode
            ?: ""

        // The first four codes default to "" when unset and the others pass null. gpa comes from
        // unusedAmount, studentNo from dummyFlag, and subjectJobCode from the job selection's
        // curriculumCode. academicYear carries parentInfo.display, while the numeric study time
        // goes in periodTime.
        val personalInfo = LoanAppAcademy(
            educationSubLevelCode = current.personalInfo?.code ?: "",
            academicYear = current.parentInfo?.display ?: "",
            semester = current.selectedSemester?.semester ?: "",
            instituteCode = current.selectedAcademy?.code ?: "",
            productTypeCode = eduCode,
            periodTime = academicYear,
            gpa = current.unusedAmount,
            curriculumCode = current.selectedLevel?.curriculumCode,
            facultyCode = current.selectedInstitute?.facultyCode,
            subjectFieldHigherEduCode = current.selectedSubject?.subjectFieldHigherEduCode,
            subjectGroupCode = current.selectedLevel?.subjectGroupCode,
            subjectFieldVocationCode = current.selectedGroup?.subjectFieldVocationCode,
            subjectTypeCode = current.selectedType?.subjectTypeCode,
            subjectJobCode = current.selectedStatus?.curriculumCode,
            programCode = current.selectedOption?.programCode,
            classYearCode = current.selectedClassYear?.classYearCode,
            studentNo = current.dummyFlag,
        )

        val loanAppAcademyParam = LoanAppAcademyParam(
            appId = appId,
            body = personalInfo,
        )

        // The request goes through the view model's use case with a callback that wraps the same
        // view model. The save outcome is observed through saveResult in setObservers.
        current.personalInfoUseCase(loanAppAcademyParam, AcademyRequestCallback(current))
    }

    companion object {
        const val NO_SELECTION = 0

        /**
         * This dialog cannot be cancelled. requireContext throws IllegalStateException if the
         * fragment is not attached.
         */
        @JvmStatic
        fun showTitleDialog(fragment: LoanSubmitAcademyFragment, text: String) {
            AlertDialogComponent(
                fragment.requireContext(),
                AlertDialogComponent.DslAlertComponent(
                    title = text,
                    isAllowCancel = false
                )
            ).show()
        }
    }

    val academicYears = arrayListOf<MasterDataItem>()
    var studyTimes = listOf<AcademyEntry>()

    // [กำหนดค่า layout ตาม educationSubLevel]
    fun updateEducationLayouts(level: String?) {
        // Exactly one of the three layouts is visible for "01", "02" or "03". Any other value,
        // null included, hides all three.
        when (level) {
            "01" -> {
                binding.education.layoutProgram.toVisible()
                binding.education.layoutTechnical.toGone()
                binding.education.layoutBachelor.toGone()
            }
            "02" -> { // อาชีวะ
                binding.education.layoutProgram.toGone()
                binding.education.layoutTechnical.toVisible()
                binding.education.layoutBachelor.toGone()
            }
            "03" -> { // ปริญญา
                binding.education.layoutProgram.toGone()
                binding.education.layoutTechnical.toGone()
                binding.education.layoutBachelor.toVisible()
            }
            else -> {
                binding.education.layoutProgram.toGone()
                binding.education.layoutTechnical.toGone()
                binding.education.layoutBachelor.toGone()
            }
        }
    }

    /**
     * Rebuilds the education selectors from view-model state alone, so the screen shows whatever
     * was stored last. A selector is enabled only when there are options to pick from.
     */
    fun bindSelectors() {
        binding.education.apply {
            selectEducation.setItem(academyViewModel.personalInfo)
            selectAcademicYear.setItem(academyViewModel.parentInfo)
            selectSemester.setItem(academyViewModel.selectedSemester)
            selectSemester.setEnabledState(semesters.isNotEmpty())
            selectProvince.setItem(academyViewModel.loanInfo)
            selectInstitute.setItem(academyViewModel.selectedAcademy)
            selectInstitute.setEnabledState(institutes.isNotEmpty())
            selectFaculty.setItem(academyViewModel.selectedInstitute)
            selectFaculty.setEnabledState(faculties.isNotEmpty())
            selectSubjectGroup.setItem(academyViewModel.selectedSubject)
            // Subject groups come from the selected faculty held in selectedInstitute, so with no
            // faculty chosen this selector stays disabled. The curriculum check below works the
            // same way.
            selectSubjectGroup.setEnabledState(academyViewModel.selectedInstitute?.subjectGroups?.isNotEmpty() == true)
            selectCurriculum.setItem(academyViewModel.selectedLevel)
            selectCurriculum.setEnabledState(academyViewModel.selectedInstitute?.curriculums()?.isNotEmpty() == true)
            selectSubjectType.setItem(academyViewModel.selectedGroup)
            selectSubjectType.setEnabledState(subjectTypes.isNotEmpty())
            selectSubjectFieldVocation.setItem(academyViewModel.selectedType)
            // Field-vocation options come from selectedType and job options come from
            // selectedGroup, so each selector depends on a different earlier selection.
            selectSubjectFieldVocation.setEnabledState(academyViewModel.selectedType?.subjectFieldVocationList?.isNotEmpty() == true)
            selectSubjectJob.setItem(academyViewModel.selectedStatus)
            selectSubjectJob.setEnabledState(academyViewModel.selectedGroup?.subjectJobList?.isNotEmpty() == true)
            selectProgram.setItem(academyViewModel.selectedOption)
            selectProgram.setEnabledState(programs.isNotEmpty())
            selectClassYear.setItem(academyViewModel.selectedClassYear)
            selectClassYear.setEnabledState(classYears.isNotEmpty())
            // Without year options the study time is shown as fixed text instead of a selector
            if (academyViewModel.selectedLevel?.regularYears == null) {
                edtStudyTime.toVisible()
                selectStudyTime.toGone()
                // Uses the same program, then job, then curriculum precedence as
                // submitAcademyLoan, so the shown text matches the periodTime that will be sent.
                // For example, a job with regularYear 2 and no program shows "2 ปี".
                val time = academyViewModel.selectedOption?.regularYear
                    ?: academyViewModel.selectedStatus?.regularYear
                    ?: academyViewModel.selectedLevel?.regularYear
                edtStudyTime.setText(time?.let { "$it ปี" } ?: "")
                // This clears any year picked under an earlier curriculum, so submitAcademyLoan
                // falls back to the derived regularYear instead of a stale choice.
                academyViewModel.academicYear = ""
            } else {
                edtStudyTime.toGone()
                selectStudyTime.toVisible()
                // A stored year is shown again. When none is stored, the class year text is
                // cleared along with the study time.
                if (academyViewModel.academicYear.isNotEmpty()) {
                    selectStudyTime.setText(academyViewModel.academicYear)
                } else {
                    selectStudyTime.setText(null)
                    selectClassYear.setText(null)
                }
            }

            // A null flag or a missing selection counts as false and hides the special layout. The
            // curriculum check below works the same way.
            if (academyViewModel.selectedStatus?.specialFlag == true) {
                layoutSpecialSubjectJob.toVisible()
            } else {
                layoutSpecialSubjectJob.toGone()
            }

            if (academyViewModel.selectedLevel?.specialFlag == true) {
                layoutSpecialCurriculum.toVisible()
            } else {
                layoutSpecialCurriculum.toGone()
            }
            // An empty LOAN_APP academic-year list disables the selector. parentInfo then stays
            // null and validateForm marks the selector.
            if (academicYearList.size < 1) {
                selectAcademicYear.setEnabledState(false)
            } else {
                selectAcademicYear.setEnabledState(true)
            }
        }
    }

    // [แสดง Dialog ข้อความ]
    fun showMessageDialog(title: String, message: String) {
        // requireContext throws if the fragment is detached. The OK action adds no behaviour
        // beyond the dialog's own.
        AlertDialogComponent.Builder(requireContext()).apply {
            setTitle(title)
            setDescription(message)
            reset()
            setOkAction {
            }
        }.build().show()
    }

    // [ตรวจสอบข้อมูลในฟอร์ม]
    fun validateForm(): Boolean {
        var isValid = true

        var scrollToView: View? = null

        // With no education sub level, none of the level-specific checks can apply, so only this
        // selector is marked.
        if (academyViewModel.personalInfo == null) {
            binding.education.selectEducation.validateItem(academyViewModel.personalInfo)
            scrollToView = binding.education.selectEducation
            isValid = false
        } else {
            // This check runs first inside the else branch, when scrollToView is still null, so it
            // can assign it directly.
            if (academyViewModel.parentInfo == null) {
                binding.education.selectAcademicYear.validateItem(academyViewModel.parentInfo)
                scrollToView = binding.education.selectAcademicYear
                isValid = false
            }
            if (academyViewModel.selectedSemester == null) {
                binding.education.selectSemester.validateItem(academyViewModel.selectedSemester)
                if (scrollToView == null) scrollToView = binding.education.selectSemester
                isValid = false
            }
            if (academyViewModel.loanInfo == null) {
                binding.education.selectProvince.validateItem(academyViewModel.loanInfo)
                if (scrollToView == null) scrollToView = binding.education.selectProvince
                isValid = false
            }
            if (academyViewModel.selectedAcademy == null) {
                binding.education.selectInstitute.validateItem(academyViewModel.selectedAcademy)
                if (scrollToView == null) scrollToView = binding.education.selectInstitute
                isValid = false
            }

            // shortDesc picks which selections are required: program for "01", the three
            // vocational selectors for "02", and faculty, subject group and curriculum for "03".
            val eduLevel = academyViewModel.personalInfo?.shortDesc
            when (eduLevel) {
                "01" -> {
                    if (academyViewModel.selectedOption == null) {
                        binding.education.selectProgram.validateItem(academyViewModel.selectedOption)
                        if (scrollToView == null) scrollToView = binding.education.selectProgram
                        isValid = false
                    }
                }

                "02" -> {
                    if (academyViewModel.selectedGroup == null) {
                        binding.education.selectSubjectType.validateItem(academyViewModel.selectedGroup)
                        if (scrollToView == null) scrollToView = binding.education.selectSubjectType
                        isValid = false
                    }
                    if (academyViewModel.selectedType == null) {
                        binding.education.selectSubjectFieldVocation.validateItem(academyViewModel.selectedType)
                        if (scrollToView == null) scrollToView = binding.education.selectSubjectFieldVocation
                        isValid = false
                    }
                    if (academyViewModel.selectedStatus == null) {
                        binding.education.selectSubjectJob.validateItem(academyViewModel.selectedStatus)
                        if (scrollToView == null) scrollToView = binding.education.selectSubjectJob
                        isValid = false
                    }

                }

                "03" -> {
                    if (academyViewModel.selectedInstitute == null) {
                        binding.education.selectFaculty.validateItem(academyViewModel.selectedInstitute)
                        if (scrollToView == null) scrollToView = binding.education.selectFaculty
                        isValid = false
                    }
                    if (academyViewModel.selectedSubject == null) {
                        binding.education.selectSubjectGroup.validateItem(academyViewModel.selectedSubject)
                        if (scrollToView == null) scrollToView = binding.education.selectSubjectGroup
                        isValid = false
                    }
                    if (academyViewModel.selectedLevel == null) {
                        binding.education.selectCurriculum.validateItem(academyViewModel.selectedLevel)
                        if (scrollToView == null) scrollToView = binding.education.selectCurriculum
                        isValid = false
                    }

                }

                else -> {
                    // An unrecognized shortDesc fails the form without marking any field or
                    // setting a scroll target from this branch.
                    isValid = false
                }
            }
        }
        // The study time is required only while its selector is shown. When it is fixed text, the
        // derived regularYear is used instead.
        if (binding.education.selectStudyTime.isVisible) {
            if (academyViewModel.academicYear == "") {
                // validateText runs in both branches so the selector's error state is refreshed
                // even when a value is present.
                binding.education.selectStudyTime.validateText(academyViewModel.academicYear)
                if (scrollToView == null) scrollToView = binding.education.selectStudyTime
                isValid = false
            } else {
                binding.education.selectStudyTime.validateText(academyViewModel.academicYear)
            }
        }
        // The class year is required whatever the education level is.
        if (academyViewModel.selectedClassYear == null) {
            binding.education.selectClassYear.validateItem(academyViewModel.selectedClassYear)
            if (scrollToView == null) scrollToView = binding.education.selectClassYear
            isValid = false
        }

        val gpaField = binding.education.edtGpa
        // Because of the short circuit, validateGpa runs only when validateInfo has passed.
        if (!gpaField.validateInfo() || !gpaField.validateGpa(gpaField.editText.toText())) {
            if (scrollToView == null) scrollToView = binding.education.edtGpa
            isValid = false
        }

        if (!binding.education.edtStudentNo.validateInfo()) {
            if (scrollToView == null) scrollToView = binding.education.edtStudentNo
            isValid = false
        }

        val isAcademicYear = (binding.education.selectStudyTime.isVisible && academyViewModel.academicYear.isEmpty()) ||
                (binding.education.selectStudyTime.isVisible && academyViewModel.academicYear.isEmpty())

        if (isAcademicYear) {
            isValid = false
        }

        // Nothing scrolls when the only failure comes from the unknown-level branch.
        if (scrollToView != null) {
            scrollToField(binding.scrollView, scrollToView)
        }

        return isValid
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
     * Each handler receives this fragment.
     */
    override fun setObservers() {
        personalViewModel.updateResult.observe(viewLifecycleOwner, PersonalUpdateObserver(this))
        loanViewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanSubmitAcademyObserver(this))
        academyViewModel.semestersResult.observe(viewLifecycleOwner, LoanSubmitAcademyObserver3(this))
        academyViewModel.academyResult.observe(viewLifecycleOwner, AcademyResultObserver(this))
        academyViewModel.academiesResult.observe(viewLifecycleOwner, LoanSubmitAcademyObserver2(this))
        academyViewModel.classYearsResult.observe(viewLifecycleOwner, AcademyStateObserver(this))
        academyViewModel.saveResult.observe(viewLifecycleOwner, AcademyStateObserver2(this))
    }

    override fun setupView() {
        // This must run before anything below, since bindSelectors and the listeners reach views
        // through binding.
        binding = LoanSubmitAcademyBinding.bind(requireView())

        val user = userProfile

        binding.borrower.apply {
            tvName.setText(user.getTitledFullName())
            tvCitizenId.setText(user.citizenIdDisplay)
            // This is the default date text. The when below overrides it for flags "1" to "3", and
            // any other value keeps it.
            tvBirthDate.setText(user.getFormattedDob())
            when (user.unknownDobFlag.toString()) {
                "0" -> tvBirthDate.setText(user.getFormattedDob())
                "1" -> tvBirthDate.setText(user.dob.toDayUnknown())
                "2" -> tvBirthDate.setText(user.dob.toMountUnknown())
                "3" -> tvBirthDate.setText(user.dob.toDayMountUnknown())
            }
            tvAge.setText("${user.age} ปี")
            tvTelNo.setText(user.contact?.telNo ?: "-")
            tvMobileNo.setText(user.contact?.mobileNoDisplay ?: "-")
            tvEmail.setText(user.contact?.emailDisplay ?: "-")
        }

        // EDUCATION_SUB_LEVEL
        educationSubLevels = masterDataManager.getMasterData("EDUCATION_SUB_LEVEL")

        // LOS_ACADEMIC_YEAR
        academicYearList = masterDataManager.getMasterData("LOS_ACADEMIC_YEAR").filter { it.code == "LOAN_APP" }.distinct()

        // PROVINCE
        provinces = masterDataManager.provinceSource.load(null) as List<Province>

        binding.education.apply {
            layoutProgram.toGone()
            layoutTechnical.toGone()
            layoutBachelor.toGone()
            layoutEducationName.toGone()

            // With an empty list this is null, which bindSelectors and validateForm then treat as
            // unselected.
            academyViewModel.parentInfo = academicYearList.firstOrNull()

            // This runs after the master data and default year are set, so the first render
            // already uses them.
            bindSelectors()

            // The subscription goes into disposables. A request is sent only when validateForm
            // reports every check passed.
            disposables.add(binding.buttonNext.withClick {
                if (validateForm()) {
                    submitAcademyLoan()
                }
            })

            // The other layouts start hidden. Which one becomes visible is decided later through
            // updateEducationLayouts.
            layoutBachelor.toGone()
            layoutOther.toGone()

            selectProvince.setOnClickListener(ProvinceClickListener(this@LoanSubmitAcademyFragment))
            selectEducation.setOnClickListener(EducationClickListener(this@LoanSubmitAcademyFragment))
            selectSemester.setOnClickListener(SemesterClickListener(this@LoanSubmitAcademyFragment))
            selectInstitute.setOnClickListener(InstituteClickListener(this@LoanSubmitAcademyFragment))
            selectFaculty.setOnClickListener(FacultyClickListener(this@LoanSubmitAcademyFragment))
            selectSubjectGroup.setOnClickListener(SubjectGroupClickListener(this@LoanSubmitAcademyFragment))
            selectCurriculum.setOnClickListener(CurriculumClickListener(this@LoanSubmitAcademyFragment))
            selectSubjectType.setOnClickListener(SubjectTypeClickListener(this@LoanSubmitAcademyFragment))
            selectSubjectFieldVocation.setOnClickListener(SubjectFieldVocationClickListener(this@LoanSubmitAcademyFragment))
            selectSubjectJob.setOnClickListener(SubjectJobClickListener(this@LoanSubmitAcademyFragment))
            selectProgram.setOnClickListener(ProgramClickListener(this@LoanSubmitAcademyFragment))
            selectClassYear.setOnClickListener(ClassYearClickListener(this@LoanSubmitAcademyFragment))
            selectAcademicYear.setOnClickListener(AcademicYearClickListener(this@LoanSubmitAcademyFragment))

            edtGpa.editText.toGPA()

            // This runs after toGPA, so this input type is the one that stays in effect. It keeps
            // the decimal point available.
            edtGpa.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            // The length filter is appended to the filters already set on this EditText. It caps
            // input at four characters.
            edtGpa.editText.filters = edtGpa.editText.filters + InputFilter.LengthFilter(4)

            // Two watchers are attached, and both run on every GPA text change.
            edtGpa.editText.addTextChangedListener(DslEditTextWatcher(edtGpa))

            edtGpa.editText.addTextChangedListener(GpaTextWatcher(this@LoanSubmitAcademyFragment))

            edtGpa.editText.onFocusChangeListener = LoanSubmitAcademyFocusListener(this, this@LoanSubmitAcademyFragment)

            // The student number is limited to 15 characters with numeric input, and its watcher
            // is given the fragment.
            edtStudentNo.setMaxLength(15)
            edtStudentNo.setNumericInput()
            edtStudentNo.editText.addTextChangedListener(StudentNoTextWatcher(this@LoanSubmitAcademyFragment))

            selectStudyTime.setOnClickListener(StudyTimeClickListener(this@LoanSubmitAcademyFragment))
        }

        // The fetch runs only for an existing application. Its result arrives through
        // loanAppLiveData, which setObservers must already observe, so setObservers has to run
        // before this point.
        if (loanViewModel.getAppId().isNotEmpty()){
            loanViewModel.fetchLoanApp(loanViewModel.getAppId())
        }
    }

}

/*
 * Runs the first step of a student status report. The user picks an education sub-level, an
 * institute (or types one in), an academic year, a province and a class year, and the Next button
 * is enabled only once all of these are complete. The selections are held in academyViewModel, and
 * the listener and observer objects built here are each handed the fragment itself. On Next, the
 * selections are copied into an AcademicInfo on the activity-scoped shareViewModel, and the
 * fragment moves on to step two. loadData then takes one of three paths: it restores from
 * shareViewModel when isReady, it redisplays the earlier selections after a return, or it runs the
 * status use case.
 */
package com.valdenia.dsl.presentation.reportstatus

import android.app.AcademicInfo
import android.app.BaseFragment
import android.app.EmptyParam
import android.app.ClassYearItem
import android.app.ClassYearSelectListener
import android.app.ClassYearStateObserver
import android.app.Institute
import android.app.LearnerEducationStatusCallback
import android.app.MasterDataInfo
import android.app.PersonSelectedAction
import android.app.ProvinceGroup
import android.app.ReportStatusObserver2
import android.app.ReportStatusRadioListener
import android.app.ReportStatusStateObserver2
import android.app.ReportStatusStep1Binding
import android.app.ReportStatusStudentStep1SelectionHandler
import android.app.BottomSheetSearchDialogFragment
import android.app.Step1InstituteSelectedAction
import android.app.StudentStep1InfoHandler
import android.app.ViewClickObservable
import android.app.navigateTo
import android.text.Editable
import android.view.View
import android.text.TextWatcher

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.currentYear
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusAcademyViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusShareViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class ReportStatusStudentStep1Fragment  :
    BaseFragment(R.layout.fragment_report_status_student_step1) {

    lateinit var binding: ReportStatusStep1Binding
    /**
     * academyViewModel and viewModel are scoped to this fragment. shareViewModel is scoped to the
     * activity, so its data outlives this step and is shared with the next one.
     */
    val academyViewModel by viewModels<ReportStatusAcademyViewModel>()
    val viewModel by viewModels<ReportStatusViewModel>()
    val shareViewModel by activityViewModels<ReportStatusShareViewModel>()
    /**
     * educationList is assigned in loadData and must be set before the education sheet or the
     * restore branch reads it.
     */
    lateinit var educationList: List<MasterDataInfo>
    /**
     * resetPending is set on Next while shareViewModel is not ready. When the view is rebuilt,
     * loadData then redisplays the selections kept in academyViewModel instead of starting empty.
     */
    var resetPending = false
    /**
     * otherInstituteSelected switches the Next check, the restored text and instituteName from the
     * picked Institute to the free-text field.
     */
    var otherInstituteSelected = false
    /** Whether the saved institute was restored once (ReportStatusObserver2). */
    var isActive = false
    lateinit var provinceList: MutableList<ProvinceGroup>

    /**
     * These lists start empty, so a tap on the institute selector does nothing until instituteList
     * is filled.
     */
    var instituteList: List<Institute> = emptyList()
    var classYearList: List<ClassYearItem> = emptyList()
    var academicYearList: List<MasterDataInfo> = emptyList()
    val disposables = CompositeDisposable()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * clear() disposes the Next-button subscription but keeps the container usable. That matters
     * because loadData subscribes again each time a view is built.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun setupViews() {
        // The observers are bound to viewLifecycleOwner, so they stop receiving results when the
        // view is destroyed.
        academyViewModel.semestersResult.observe(viewLifecycleOwner, ClassYearStateObserver(this))

        academyViewModel.institutesResult.observe(viewLifecycleOwner, ReportStatusObserver2(this))

        viewModel.addStatusResult.observe(viewLifecycleOwner, ReportStatusStateObserver2(this))
    }

    /**
     * The button starts from the institute check, and each later condition can only turn it off.
     * For example, with an institute picked, a code present, year, province and class year set,
     * and a classYearCode of "OTH" with edtOtherClassYear empty, the result is false. It becomes
     * true once text is typed. This reads binding, so it must not run before loadData assigns
     * binding.
     */
    fun updateNextButtonState() {
        var isEnabled = if (otherInstituteSelected) {
            binding.edtOtherInstitute.toText().isNotEmpty()
        } else {
            academyViewModel.selectedInstitute != null
        }

        if (academyViewModel.selectedAcademy?.code.isNullOrEmpty()) {
            isEnabled = false
        }

        if (academyViewModel.selectedAcademyFilter == null) {
            isEnabled = false
        }

        if (academyViewModel.selectedClassYear == null) {
            isEnabled = false
        }

        // A semester whose classYearCode is an empty string counts as unselected, the same as
        // null.
        if (academyViewModel.selectedSemester == null
            || (academyViewModel.selectedSemester?.classYearCode == "OTH"
                    && binding.edtOtherClassYear.toText().isEmpty())
            || (academyViewModel.selectedSemester?.classYearCode == "")
        ) {
            isEnabled = false
        }
        if (shareViewModel.academicYear.isNullOrEmpty()) {
            isEnabled = false
        }

        binding.buttonNext.isEnabled = isEnabled
    }

    override fun loadData() {
        // binding is bound to the view that already exists here, which is why every use of binding
        // must come after loadData starts.
        binding = ReportStatusStep1Binding.bind(requireView())
        educationList = masterDataViewModel
            .getMasterByGroup("EDUCATION_SUB_LEVEL")

        // A final entry is appended after the master-data provinces, using the other-province
        // label, a null first argument and an empty list.
        provinceList =
            masterDataViewModel.getProvinces().toMutableList().also { list ->
                list.add(
                    ProvinceGroup(
                        null,
                        getString(R.string.report_status_other_province),
                        emptyList()
                    )
                )
            }
        // Offers the previous and the current academic year
        val currentYear = currentYear()
        // The two entries differ only in their display value. For example, a current year of
        // "2024" gives "2023" and "2024". That display is what the restore branch matches against
        // and what goes into AcademicInfo.academicYear.
        academicYearList =
            listOf(
                MasterDataInfo(
                    null, "REPORT_STATUS_STUDENT", null, null,
                    (currentYear.toInt() - 1).toString(), "5.0", null, null, null, false
                ),
                MasterDataInfo(
                    null, "REPORT_STATUS_STUDENT", null, null,
                    currentYear, "5.0", null, null, null, false
                )
            )


        // These are the initial hidden and disabled states. The isReady and resetPending branches
        // below show the fields again as needed.
        binding.edtOtherInstitute.toGone()
        binding.tvOtherInstituteLabel.toGone()
        binding.buttonNext.toDisable()
        binding.layoutEducationName.toGone()
        binding.layoutProvince.toGone()
        binding.layoutClassYear.toGone()

        binding.edtOtherInstitute.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit re-evaluates the Next button, so typing into the other-institute field
            // can enable it.
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                updateNextButtonState()
            }
        })

        binding.edtOtherClassYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s.toString()
                updateNextButtonState()
            }
        })

        binding.selectEducation.setOnClickListener {
            showCommonBottomSheet(
                R.string.report_status_selection_education,
                educationList,
                academyViewModel.selectedAcademy,
                onSelected = PersonSelectedAction(this)
            )
        }

        binding.selectInstitute.setOnClickListener {
            // The sheet is created only when institutes are present; with an empty list, the tap
            // is ignored.
            if (instituteList.isNotEmpty()) {
                BottomSheetSearchDialogFragment<Institute>().apply {
                    setOnItemSelected(Step1InstituteSelectedAction(this@ReportStatusStudentStep1Fragment))
                    searchEnabled = true
                    setSearchText("กรุณาเลือกชื่อสถานศึกษา")
                    selectedItem = academyViewModel.selectedInstitute
                    setItems(instituteList)
                }.show(parentFragmentManager, null)
            }
        }

        binding.selectAcademicYear.setOnClickListener {
            showCommonBottomSheet(
                R.string.education_academic_year_selection,
                academicYearList,
                academyViewModel.selectedAcademyFilter,
                onSelected = StudentStep1InfoHandler(this)
            )
        }

        // The province sheet pre-selects academyViewModel.selectedClassYear, which is the field
        // later written to instituteProvinceCode and instituteProvinceName.
        binding.selectProvince.setOnClickListener {
            showCommonBottomSheet(
                R.string.please_select,
                provinceList,
                academyViewModel.selectedClassYear,
                true,
                ReportStatusStudentStep1SelectionHandler(this)
            )
        }

        binding.selectClassYear.setOnClickListener {
            showCommonBottomSheet(
                R.string.report_status_selection_class_year,
                classYearList,
                academyViewModel.selectedSemester,
                onSelected = ClassYearSelectListener(this)
            )
        }

        // debounce emits only after 150 ms with no further click, so a burst of taps produces one
        // navigation. observeOn then moves the handling back to the main thread before the views
        // are read.
        ViewClickObservable(binding.buttonNext)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When the shared data is not ready, a studentStatus is set and resetPending is
                // flagged so the selections are redisplayed if this view is built again.
                if (!shareViewModel.isReady) {
                    shareViewModel.studentStatus.value = "RPT_DFT"
                    resetPending = true
                } else {
                    resetPending = false
                }
                shareViewModel.academicInfo = AcademicInfo().apply {
                    educationSubLevelCode = academyViewModel.selectedAcademy?.code ?: ""
                    instituteCode = academyViewModel.selectedInstitute?.code ?: ""
                    // With otherInstituteSelected, the typed name replaces the institute's
                    // displayName, while instituteCode still comes from selectedInstitute or is
                    // "".
                    instituteName = if (otherInstituteSelected) binding.edtOtherInstitute.toText()
                    else academyViewModel.selectedInstitute?.displayName() ?: ""
                    classYearCode = academyViewModel.selectedSemester?.classYearCode ?: ""
                    // Only a classYearCode of "OTH" takes the typed class-year text; otherwise the
                    // semester's own classYearName is used, and it may be null.
                    classYearName =
                        if (academyViewModel.selectedSemester?.classYearCode == "OTH") binding.edtOtherClassYear.toText()
                        else academyViewModel.selectedSemester?.classYearName
                    academicYear = academyViewModel.selectedAcademyFilter?.display ?: ""
                    instituteProvinceCode = academyViewModel.selectedClassYear?.code ?: ""
                    instituteProvinceName = academyViewModel.selectedClassYear?.display ?: ""
                }
                navigateTo(R.id.nextToReportStatusStudentStep2)
            }, {
                it.printStackTrace()
            })
            .also { disposables.add(it) }

        // The group must hold at least two entries, because the two radio labels index it at 0 and
        // 1 and indexing throws otherwise.
        val purposeList = masterDataViewModel.getMasterByGroup(
            "LOS_PURPOSE_REPORT_STATUS"
        )

        binding.radioButton1.text = purposeList[0].display
        binding.radioButton2.text = purposeList[1].display

        binding.radioGroup.setOnCheckedChangeListener(
            ReportStatusRadioListener(this, purposeList)
        )

        if (shareViewModel.isReady) {
            // When data is ready, the institution and class-year lists are narrowed to entries
            // whose uneditableFlag is true.
            shareViewModel.setInstitutionList(shareViewModel.getInstitutionList().filter { it.uneditableFlag })
            shareViewModel.setClassYearList(shareViewModel.getClassYearList().filter { it.uneditableFlag })
            val acaInfo = shareViewModel.academicInfo

            // The selections are restored by matching saved codes and displays. firstOrNull leaves
            // the selection null and the text empty when nothing matches.
            academyViewModel.selectedAcademy = educationList.firstOrNull { it.code == acaInfo.educationSubLevelCode }
            binding.selectEducation.setText(academyViewModel.selectedAcademy?.display ?: "")
            academyViewModel.selectedAcademyFilter = academicYearList.firstOrNull { it.display == acaInfo.academicYear }
            binding.selectAcademicYear.setText(academyViewModel.selectedAcademyFilter?.display ?: "")

            // When the saved code equals this literal, the saved instituteNameOther is restored
            // into the free-text field instead of a picked institute.
            if (acaInfo.instituteCode == "999999") {
                otherInstituteSelected = true
                binding.edtOtherInstitute.toVisible()
                binding.tvOtherInstituteLabel.toVisible()
                binding.edtOtherInstitute.setText(acaInfo.instituteNameOther)
                binding.selectInstitute.setText("อื่นๆ")
            } else {
                otherInstituteSelected = false
                binding.edtOtherInstitute.toGone()
                binding.tvOtherInstituteLabel.toGone()
                binding.selectInstitute.setText(academyViewModel.selectedInstitute?.displayName() ?: "กรุณาเลือก")
            }
            academyViewModel.loadSemesters("N")
        } else if (resetPending) {
            // Returning after Next without ready data empties both shared lists, then fills the
            // selectors from academyViewModel, which survived with the fragment.
            shareViewModel.setClassYearList(emptyList())
            shareViewModel.setInstitutionList(emptyList())
            binding.layoutEducationName.toVisible()
            binding.layoutProvince.toVisible()
            binding.layoutClassYear.toVisible()
            binding.selectEducation.setText(academyViewModel.selectedAcademy?.display)
            binding.selectAcademicYear.setText(academyViewModel.selectedAcademyFilter?.display)
            binding.selectClassYear.setText(academyViewModel.selectedSemester?.classYearName)
            binding.selectProvince.setText(academyViewModel.selectedClassYear?.display)
            if (otherInstituteSelected) {
                binding.selectInstitute.setText(academyViewModel.selectedInstitute?.displayName() ?: "กรุณาเลือก")
                binding.edtOtherInstitute.toVisible()
                binding.tvOtherInstituteLabel.toVisible()
            } else
                binding.selectInstitute.setText(shareViewModel.academicInfo.instituteName)
        }
        // When data is not ready, the use case runs with an EmptyParam, and its callback is given
        // viewModel.
        if (!shareViewModel.isReady) {
            viewModel.addStudentEducationStatusUseCase.execute(
                EmptyParam(),
                LearnerEducationStatusCallback(viewModel)
            )
        }
    }
}

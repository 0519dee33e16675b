/*
 * Draws a fragment's report-status screen from a Resource of ReportStatusInfo. Loading shows the
 * spinner, and Error hides it and raises an alert whose confirm action reloads the screen. Success
 * fills the academic, objective, education-status, report and current-status sections. Raw codes
 * are turned into display text through the fragment's master-data lookups, and "-" is shown when a
 * value or lookup result is missing. Some branches also write into the fragment's shared view
 * model, which holds the documents, status and academic info for later steps.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragment
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragmentDirections
import th.or.studentloan.app.R

/**
 * Observer bound to one landing fragment; every view and helper it touches belongs to that
 * fragment.
 */
class ReportStatusStateObserver(
    val fragment: ReportStatusStudentLandingFragment
) : StateObserver<Resource<ReportStatusInfo>> {
    override fun onStateChanged(value: Resource<ReportStatusInfo>) {
        // Inside this block, binding, findMasterData, masterGroup, getString, navigate, showAlert
        // and shareViewModel all resolve against the fragment, and this is the fragment itself.
        with(fragment) {
            when (value) {
                is Resource.Loading -> {
                    binding.loading.toVisible()
                }
                is Resource.Success -> {
                    binding.loading.toGone()

                    // The cast throws unless data is a non-null ReportStatusInfo.
                    val reportStatusInfo = value.data as ReportStatusInfo
                    val academic = reportStatusInfo.educationStatus.academicInfo
                    // academic may be null, in which case a null code is passed to the lookup. The
                    // shortDesc of the resulting sub-level chooses which faculty, subject and
                    // curriculum rows are shown further down.
                    val subLevel = findMasterData("EDUCATION_SUB_LEVEL", academic?.educationSubLevelCode)

                    binding.tvAcademicYear.text = academic?.academicYear ?: "-"
                    binding.tvEducationSubLevel.text = subLevel?.display ?: "-"
                    val instituteCode = academic?.instituteCode
                    // The institute code 999999 is shown as "-" while its name is still shown.
                    // Without academic info or an institute code, the whole institute-code row is
                    // hidden.
                    if (academic != null && instituteCode != null) {
                        if (instituteCode != "999999") {
                            binding.tvInstituteCode.text = instituteCode
                            binding.tvInstituteName.text = academic.instituteName ?: "-"
                        } else {
                            binding.tvInstituteCode.text = "-"
                            binding.tvInstituteName.text = academic.instituteName
                        }
                    } else {
                        // hide institute code
                        binding.layoutInstituteCode.toGone()
                    }

                    // When no province matches the code, including when the code is null, the
                    // fixed other-province text is shown instead.
                    val province = masterGroup().findProvince(academic?.instituteProvinceCode)
                    if (province != null) {
                        binding.tvProvince.text = province.display
                    } else {
                        binding.tvProvince.text = getString(R.string.report_status_other_province)
                    }

                    // Any class-year code other than null or "OTH" shows the name alone. Otherwise
                    // the fixed prefix is shown followed by the name, or by "-" when the name is
                    // null or empty. For example, code "OTH" with name "X" gives the prefix plus
                    // "X".
                    if (academic?.classYearCode != null && academic.classYearCode != "OTH") {
                        binding.tvClassYear.text = academic.classYearName
                    } else if (academic?.classYearName.isNullOrEmpty()) {
                        binding.tvClassYear.text = "อื่นๆ : -"
                    } else {
                        binding.tvClassYear.text = "อื่นๆ : " + academic?.classYearName
                    }

                    // sub level
                    // 01 : ข้อมูลหลักสูตร -> Program
                    // 02 : ข้อมูลสาขาวิชา -> subjectTypeName, subjectGroupName
                    // 03 : ข้อมูลคณะ -> Faculty
                    when (subLevel?.shortDesc) {
                        "01" -> {
                            // program
                            binding.tvFacultyLabel.setText(R.string.education_program)
                            // program name
                            if (academic?.programName.isNullOrEmpty()) {
                                // An empty program name hides the faculty row entirely instead of
                                // showing "-".
                                binding.layoutFaculty.toGone()
                            } else {
                                binding.tvFaculty.text = academic?.programName
                            }
                            // subject field
                            binding.layoutSubjectField.toGone()
                            // curriculum
                            binding.layoutCurriculum.toGone()
                        }
                        "02" -> {
                            // subject group
                            binding.tvFacultyLabel.setText(R.string.education_subject_type)
                            // Sub-level "02" reuses the faculty row for the subject type and the
                            // subject-field row for the subject group.
                            binding.tvSubjectFieldLabel.setText(R.string.education_subject_field_vocation)
                            binding.tvSubjectJobLabel.setText(R.string.education_subject_job)
                            // subject type name
                            if (academic?.subjectTypeName.isNullOrEmpty()) {
                                binding.layoutFaculty.toGone()
                            } else {
                                binding.tvFaculty.text = academic?.subjectTypeName
                            }
                            // subject group name
                            if (academic?.subjectGroupName.isNullOrEmpty()) {
                                binding.layoutSubjectField.toGone()
                            } else {
                                binding.tvSubjectField.text = (academic?.subjectGroupName ?: "-")
                            }
                            // curriculum
                            binding.layoutCurriculum.toGone()
                        }
                        "03" -> {
                            // faculty name
                            if (academic?.facultyName.isNullOrEmpty()) {
                                // For sub-level "03", only the faculty and curriculum rows can
                                // stay visible.
                                binding.layoutFaculty.toGone()
                            } else {
                                binding.tvFaculty.text = academic?.facultyName
                            }
                            // subject group
                            binding.layoutSubjectField.toGone()
                            // curriculum
                            if (academic?.curriculumName.isNullOrEmpty()) {
                                binding.layoutCurriculum.toGone()
                            } else {
                                binding.tvCurriculum.text = academic?.curriculumName
                            }
                        }
                        else -> {
                            // A missing sub-level, or a shortDesc other than 01, 02 or 03, hides
                            // all three detail rows.
                            binding.layoutFaculty.toGone()
                            binding.layoutSubjectField.toGone()
                            binding.layoutCurriculum.toGone()
                        }
                    }

                    // The objective row is shown only when an objective code exists. The code is
                    // also stored as the view model's educationType, and a code with no match in
                    // LOS_PURPOSE_REPORT_STATUS still shows the row with "-".
                    reportStatusInfo.reportStatusObjectiveCode?.let { type ->
                        shareViewModel.educationType = type
                        val objectiveType = masterGroup().findItems("LOS_PURPOSE_REPORT_STATUS").find { it.code == reportStatusInfo.reportStatusObjectiveCode }
                        binding.layoutObjective.toVisible()
                        binding.layoutObjective.tvObjective.text = objectiveType?.display ?: "-"
                    }

                    val eduStatus = findMasterData("LOS_EDUCATION_STATUS", reportStatusInfo.educationStatus.educationStatusCode)
                    binding.tvEducationStatus.text = eduStatus?.display ?: "-"

                    // Only the ITL, GRDA and RESG statuses show an effective date, with "-" if it
                    // is missing. Any other or missing status hides both the date label and its
                    // value.
                    when (eduStatus?.code) {
                        "ITL" -> {
                            binding.tvEffectiveDate.text = (reportStatusInfo.educationStatus.effectiveDate?.toDisplayDate() ?: "-")
                        }
                        "GRDA" -> {
                            binding.tvEffectiveDate.text = (reportStatusInfo.educationStatus.effectiveDate?.toDisplayDate() ?: "-")
                        }
                        "RESG" -> {
                            binding.tvEffectiveDate.text = (reportStatusInfo.educationStatus.effectiveDate?.toDisplayDate() ?: "-")
                        }
                        else -> {
                            binding.tvEffectiveDateLabel.toGone()
                            binding.tvEffectiveDate.toGone()
                        }
                    }

                    binding.tvReportDate.text = reportStatusInfo.educationStatus.lastReportStatusDate.toDisplayDate()
                    val reportStatusBy = findMasterData("LOS_REPORT_STATUS_BY", reportStatusInfo.educationStatus.lastReportStatusBy)
                    binding.tvReportStatusBy.text = reportStatusBy?.display ?: "-"

                    // This runs after the sub-level branch, so a report made by "S" hides the
                    // faculty, subject and curriculum rows whatever that branch set.
                    if (reportStatusBy?.code == "S") {
                        binding.layoutFaculty.toGone()
                        binding.layoutSubjectField.toGone()
                        binding.layoutCurriculum.toGone()
                    }

                    // When no report is required the button is hidden here, but the RPT_STU_EDT
                    // branch below shows it again with the edit text.
                    if (reportStatusInfo.requireReportStatus) {
                        binding.btnNext.setText(R.string.report_status_process_btn)
                    } else {
                        // hide button
                        binding.btnNext.toGone()
                    }

                    // render current status
                    val currentStatus = reportStatusInfo.currentStatus
                    // A null current status hides the whole status section, and the document lists
                    // and comment card are then not set up.
                    if (currentStatus != null) {
                        currentStatus.let {
                            binding.tvStatus.text = findMasterData("LOS_STUDENT_REPORT_STATUS", currentStatus.status)?.display ?: "-"
                            // Only RPT_STU_EDT and RPT_CMPLT get extra handling; any other status
                            // just shows its looked-up text.
                            when (currentStatus.status) {
                                "RPT_STU_EDT" -> {
                                    // edit button text
                                    binding.btnNext.setText(R.string.report_status_edit_btn)
                                    shareViewModel.isReady = true

                                    // Index 0 holds the student_status documents and index 1 holds
                                    // the transcripts. Documents of any other type are dropped.
                                    // The items are kept whole.
                                    val examplesResult = mutableListOf<List<DocumentItem>>()
                                    val example1 = mutableListOf<DocumentItem>()
                                    val example2 = mutableListOf<DocumentItem>()
                                    it.document.forEach { document ->
                                        if (document.docType == "student_status") {
                                            example1.add(
                                                document
                                            )
                                        }

                                        if (document.docType == "transcript") {
                                            example2.add(
                                                document
                                            )
                                        }
                                    }

                                    // This order fixes the index meaning used by the two setters
                                    // below.
                                    examplesResult.add(example1)
                                    examplesResult.add(example2)

                                    shareViewModel.setInstitutionList(examplesResult[0])
                                    shareViewModel.setClassYearList(examplesResult[1])
                                    shareViewModel.studentName.k(it.reportStatusID)
                                    shareViewModel.studentStatus.k(it.status)
                                    // A missing academic info is replaced with a default
                                    // AcademicInfo, so the view model never receives null.
                                    shareViewModel.academicInfo = reportStatusInfo.educationStatus.academicInfo ?: AcademicInfo()

                                    // This re-shows the button even if it was hidden above because
                                    // no report was required.
                                    binding.btnNext.toVisible()
                                    binding.layoutComment.toVisible()
                                }
                                "RPT_CMPLT" -> {
                                    // A completed report colors the status text green.
                                    binding.tvStatus.applyColor(R.color.colorGreen)
                                }
                            }
                        }

                        // This split feeds the on-screen lists and runs for every status, not only
                        // the edit status.
                        val list1: MutableList<DocumentItem> = mutableListOf()
                        val list2: MutableList<DocumentItem> = mutableListOf()

                        // Type matching is exact, so a document of any other type lands in neither
                        // list and is not displayed.
                        currentStatus.document.forEach { document ->
                            if (document.docType == "student_status") {
                                list1.add(
                                    document
                                )
                            }

                            if (document.docType == "transcript") {
                                list2.add(
                                    document
                                )
                            }
                        }

                        val recyclerView1 = binding.layoutStudentStatusDocument
                        // An empty list hides its whole document card rather than showing an empty
                        // list.
                        if (list1.isEmpty()) {
                            recyclerView1.toGone()
                        } else {
                            recyclerView1.toVisible()
                            // A fresh adapter is built on each success state. Tapping a status
                            // document opens the loan-document graph with that item.
                            val infoItemAdapter1 = InfoItemAdapter()
                            // set click
                            infoItemAdapter1.onClick = { item ->
                                navigate(ReportStatusStudentLandingFragmentDirections.toLoanDocumentGraph(item = item))
                            }
                            recyclerView1.rvDocument.adapter = infoItemAdapter1
                            infoItemAdapter1.setItems(list1)
                        }

                        val recyclerView2 = binding.layoutTranscriptDocument
                        if (list2.isEmpty()) {
                            recyclerView2.toGone()
                        } else {
                            recyclerView2.toVisible()

                            // Tapping a transcript opens the transcript-preview graph rather than
                            // the loan-document graph.
                            val infoItemAdapter2 = InfoItemAdapter()
                            // set click
                            infoItemAdapter2.onClick = { item ->
                                navigate(ReportStatusStudentLandingFragmentDirections.toTranscriptPreviewGraph(item = item))
                            }
                            recyclerView2.rvDocument.adapter = infoItemAdapter2
                            infoItemAdapter2.setItems(list2)
                        }

                        // If the reason code has no match in LOS_REASON and there is no comment,
                        // the text reads "-: -".
                        val reason = masterGroup().findItems("LOS_REASON").find { item -> item.code == currentStatus.slfReasonCode }
                        val reasonNote = currentStatus.slfComment ?: "-"

                        // The comment card is shown for every non-null current status, whatever
                        // its status code.
                        binding.cardViewComment.toVisible()
                        binding.tvComment.text = (reason?.display ?: "-") + ": " + reasonNote
                    } else {
                        // hide current status section
                        binding.layoutStatus.toGone()
                    }
                }
                is Resource.Error -> {
                    binding.loading.toGone()
                    // handle error
                    val error = value.throwable.toError()
                    // The error's result code and description are shown, and confirming runs a
                    // reload callback built around this fragment.
                    showAlert(
                        error.resultCode,
                        error.desc,
                        onConfirm = LandingReloadCallback(this)
                    )
                }
            }
        }
    }
}

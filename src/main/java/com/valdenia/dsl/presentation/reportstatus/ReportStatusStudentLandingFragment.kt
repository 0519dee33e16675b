package com.valdenia.dsl.presentation.reportstatus

import android.app.BaseFragment
import android.app.EmptyParam
import android.app.FragmentReportStatusStudentLandingBinding
import android.app.MasterDataInfo
import android.app.MasterGroupLookup
import android.app.ReportStatusCallback
import android.app.ReportStatusStateObserver
import android.app.ReportStatusStudentObserver
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusShareViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusViewModel
import io.reactivex.disposables.CompositeDisposable
import th.or.studentloan.app.R

/**
 * Class: [ReportStatusStudentLandingFragment]
 *
 * > Goal
 * - The start of the study-status report: shows the borrower's education status, the report in
 *   progress (its status, documents and the fund's comment) and the objective
 *   ([ReportStatusStateObserver] fills the screen from [ReportStatusViewModel.educationStatusResult])
 * - "Report" (or "edit" for a report sent back) opens step 1
 * - A document opens its file ([ReportStatusStudentObserver] over [LoanDocumentViewModel])
 * - An error answer shows the server's code and message; OK reads the status again
 */
class ReportStatusStudentLandingFragment : BaseFragment(R.layout.fragment_report_status_student_landing) {

    lateinit var binding: FragmentReportStatusStudentLandingBinding
    val viewModel: ReportStatusViewModel by viewModels()
    val shareViewModel: ReportStatusShareViewModel by activityViewModels()
    val loanDocumentViewModel: LoanDocumentViewModel by viewModels()
    private val disposables = CompositeDisposable()

    override fun setupViews() {
        binding = FragmentReportStatusStudentLandingBinding(requireView() as ConstraintLayout)
        viewModel.educationStatusResult.observe(viewLifecycleOwner, ReportStatusStateObserver(this))
        loanDocumentViewModel.getDocumentFile().observe(viewLifecycleOwner, ReportStatusStudentObserver(this))
        disposables.add(binding.btnNext.withClick {
            navigateTo(R.id.nextToReportStatusStudentStep1)
        })
    }

    override fun initViews() {}

    override fun loadData() = reload()

    /** Reads the borrower's study status again (at start and after an error is dismissed). */
    fun reload() {
        viewModel.getStudentEducationStatusUseCase.execute(EmptyParam(), ReportStatusCallback(viewModel))
    }

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The master-data item of [group] with [code], or null. */
    fun findMasterData(group: String, code: String?): MasterDataInfo? =
        masterDataViewModel.getMasterByGroup(group).firstOrNull { it.code == code }

    /** The master data the screen looks items and provinces up in. */
    fun masterGroup() = MasterGroupLookup(masterDataViewModel)

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

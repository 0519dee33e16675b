/*
 * Fills a confirmation screen from the activity-scoped shared view model and submits a
 * report-status request when the next button is clicked. m1 looks up every required view, throwing
 * with the resource name when one is absent, and wraps them in binding objects. It then writes the
 * academic fields, a purpose label and two optional document lists. j1 hands submitResult and
 * getDocumentFile to handlers built around this fragment. binding is assigned only in m1, so
 * reading it before m1 runs throws UninitializedPropertyAccessException.
 */
package com.valdenia.dsl.presentation.reportstatus

import android.app.d45
import android.app.h55
import android.app.i63
import android.app.j63
import android.app.InfoItemAdapter
import android.app.m45
import android.app.n45
import android.app.ps2
import android.app.qs2
import android.app.r35
import android.app.rs2
import android.app.s35
import android.app.ss2
import android.app.vm2
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusConfirmViewModel
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusShareViewModel
import th.or.studentloan.app.R

class ReportStatusStudentConfirmFragment : d45(R.layout.fragment_report_status_student_confirm) {

    private lateinit var binding: vm2
    /**
     * Scoped to this fragment, so the submit state is not shared with other screens.
     */
    private val reportStatusConfirmViewModel: ReportStatusConfirmViewModel by viewModels()
    /**
     * Activity-scoped, so it holds the values gathered by earlier fragments of the same activity;
     * every field shown here is read from it.
     */
    val reportStatusShareViewModel: ReportStatusShareViewModel by activityViewModels()
    val loanDocumentViewModel: LoanDocumentViewModel by viewModels()

    /**
     * Both calls pass viewLifecycleOwner rather than the fragment, so the registrations follow the
     * view's lifetime, not the fragment's.
     */
    override fun j1() {
        with(reportStatusConfirmViewModel) {
            submitResult.f(viewLifecycleOwner, s35(this@ReportStatusStudentConfirmFragment))
        }

        with(loanDocumentViewModel) {
            getDocumentFile().f(viewLifecycleOwner, r35(this@ReportStatusStudentConfirmFragment))
        }
    }

    override fun m1() {
        val view = requireView()

        // Fails with the resource name of a required view that is not in the layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Children of the academic card are searched inside the card rather than the root, so a
        // matching ID elsewhere in the layout is never picked up.
        val academicView = view.findViewById<View>(R.id.academic) ?: missingView(view, R.id.academic)
        val divider99 = academicView.findViewById<View>(R.id.divider99)
            ?: missingView(academicView, R.id.divider99)
        val tvAcademicYear = academicView.findViewById<TextView>(R.id.tvAcademicYear)
            ?: missingView(academicView, R.id.tvAcademicYear)
        val tvAccountInfoTitle = academicView.findViewById<TextView>(R.id.tvAccountInfoTitle)
            ?: missingView(academicView, R.id.tvAccountInfoTitle)
        val tvClassYear = academicView.findViewById<TextView>(R.id.tvClassYear)
            ?: missingView(academicView, R.id.tvClassYear)
        val tvEducationSubLevel = academicView.findViewById<TextView>(R.id.tvEducationSubLevel)
            ?: missingView(academicView, R.id.tvEducationSubLevel)
        val tvInstituteName = academicView.findViewById<TextView>(R.id.tvInstituteName)
            ?: missingView(academicView, R.id.tvInstituteName)
        val tvProvinceName = academicView.findViewById<TextView>(R.id.tvProvinceName)
            ?: missingView(academicView, R.id.tvProvinceName)
        // The cast throws ClassCastException if the academic view is not a MaterialCardView,
        // separately from the missing-view check.
        val academic = ps2(
            academicView as MaterialCardView, divider99, tvAcademicYear, tvAccountInfoTitle,
            tvClassYear, tvEducationSubLevel, tvInstituteName, tvProvinceName
        )

        val buttonNext = view.findViewById<AppCompatButton>(R.id.buttonNext) ?: missingView(view, R.id.buttonNext)
        val documentView = view.findViewById<View>(R.id.document) ?: missingView(view, R.id.document)
        val document = qs2.b(documentView)
        val documentTranscriptView = view.findViewById<View>(R.id.documentTranscript)
            ?: missingView(view, R.id.documentTranscript)
        val documentTranscript = rs2.b(documentTranscriptView)
        val imageView14 = view.findViewById<ImageView>(R.id.imageView14) ?: missingView(view, R.id.imageView14)
        val layout = view.findViewById<LinearLayout>(R.id.layout) ?: missingView(view, R.id.layout)
        val linearLayout9 = view.findViewById<LinearLayout>(R.id.linearLayout9)
            ?: missingView(view, R.id.linearLayout9)
        val reasonView = view.findViewById<View>(R.id.reason) ?: missingView(view, R.id.reason)
        val reason = ss2.b(reasonView)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView) ?: missingView(view, R.id.scrollView)
        val tvTitleConfirm = view.findViewById<TextView>(R.id.tvTitleConfirm) ?: missingView(view, R.id.tvTitleConfirm)
        val tvWarningText = view.findViewById<TextView>(R.id.tvWarningText) ?: missingView(view, R.id.tvWarningText)

        // The root must be a ConstraintLayout, or this cast fails after all the lookups have
        // succeeded.
        binding = vm2(
            view as ConstraintLayout, academic, buttonNext, document, documentTranscript, imageView14,
            layout, linearLayout9, reason, scrollView, tvTitleConfirm, tvWarningText
        )

        // Load values..
        val academicInfo = reportStatusShareViewModel.academicInfo
        // When W0 returns null, the raw code is shown instead; for example, an unmatched code "X"
        // displays as "X".
        val educationSubLevel = W0("EDUCATION_SUB_LEVEL", academicInfo.educationSubLevelCode)
        val academicBinding = binding.b
        academicBinding.d.text = educationSubLevel?.display ?: academicInfo.educationSubLevelCode
        // Only the exact literal "999999" takes the wrapped branch: the name is placed in
        // parentheses after a fixed prefix, so a name "ABC" becomes the prefix followed by
        // "(ABC)".
        if (academicInfo.instituteCode == "999999") {
            academicBinding.e.text = buildString {
                append("อื่นๆ (")
                append(academicInfo.instituteName)
                append(")")
            }
        } else {
            academicBinding.e.text = academicInfo.instituteName
        }
        academicBinding.f.text = academicInfo.instituteProvinceName
        academicBinding.b.text = academicInfo.academicYear
        val classYearCode = academicInfo.classYearCode
        // A null classYearCode also falls through to the prefixed branch, so the prefix appears
        // both for "OTH" and for a missing code.
        if (classYearCode != null && classYearCode != "OTH") {
            academicBinding.c.text = academicInfo.classYearName
        } else {
            academicBinding.c.text = "อื่นๆ : " + academicInfo.classYearName
        }

        // The purpose code is taken from academicYear and compared with each master entry's code;
        // when the group is empty or nothing matches, "-" is shown.
        val purpose = reportStatusShareViewModel.academicYear
        val reportPurpose = X0().getMasterByGroup("LOS_PURPOSE_REPORT_STATUS").firstOrNull { it.code == purpose }
        with(binding.f) {
            toVisible()
            b.text = reportPurpose?.display ?: "-"
        }

        // An empty list hides its section entirely, so no empty adapter is ever attached.
        val stopStudyDocs = reportStatusShareViewModel.getInstitutionList()
        if (stopStudyDocs.isNotEmpty()) {
            binding.d.toVisible()
            val documentAdapter = InfoItemAdapter()
            documentAdapter.onClick = m45(this)
            binding.d.b.adapter = documentAdapter
            // The adapter and its click handler are attached before the items are set.
            documentAdapter.setItems(stopStudyDocs)
        } else {
            binding.d.toGone()
        }

        // Same show-or-hide rule as the list above, with its own adapter and n45 click handler.
        val degreeDocs = reportStatusShareViewModel.getClassYearList()
        if (degreeDocs.isNotEmpty()) {
            binding.e.toVisible()
            val transcriptAdapter = InfoItemAdapter()
            transcriptAdapter.onClick = n45(this)
            binding.e.b.adapter = transcriptAdapter
            transcriptAdapter.setItems(degreeDocs)
        } else {
            binding.e.toGone()
        }

        // Next
        val disposable = binding.c.withClick {
            // The shared view model is read at click time, so the request carries the name,
            // academic info and academicYear as they are when the button is pressed.
            val viewModel = reportStatusConfirmViewModel
            val request = j63(
                reportStatusShareViewModel.getStudentName(),
                i63(reportStatusShareViewModel.academicInfo),
                reportStatusShareViewModel.academicYear
            )
            // h55 is built around the same view model whose use case runs the request.
            viewModel.submitReportStatusUseCase.execute(request, h55(viewModel))
        }
        // The click subscription is handed to R0().c rather than kept in a field, so this fragment
        // holds no reference to it.
        R0().c(disposable)
    }

    companion object { const val INDEX = 0 }
}

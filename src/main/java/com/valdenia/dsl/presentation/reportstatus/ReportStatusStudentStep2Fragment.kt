package com.valdenia.dsl.presentation.reportstatus

import android.app.a45
import android.app.bo2
import android.app.e1
import android.app.g45
import android.app.i23
import android.app.qt2
import android.app.ym2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusShareViewModel

import th.or.studentloan.app.R

/**
 * Step two of the student status report. It shows the student, then passes the document lists on
 * to step three through the shared ViewModel.
 */
@AndroidEntryPoint
class ReportStatusStudentStep2Fragment :
    g45(R.layout.fragment_report_status_student_step2) {
    /**
     * This ViewModel is scoped to the activity, so values set here outlive this fragment and reach
     * the next step.
     */
    val shareViewModel: ReportStatusShareViewModel by activityViewModels()

    lateinit var binding: ym2

    /**
     * The observer is bound to the view's lifecycle rather than the fragment's, so it ends with the
     * view and is added again when it is recreated. A fetched document is shown by the base's
     * FileDownloadObserver.
     */
    override fun j1() {
        super.j1()
        I1().getDocumentList().f(
            viewLifecycleOwner,
            a45(this)
        )
    }

    override fun m1() {
        val root = requireView()

        // Every view of the layout is required; the first missing id aborts the binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val buttonNext = root.findViewById<AppCompatButton>(R.id.buttonNext) ?: missingView(R.id.buttonNext)
        val documentGroup = root.findViewById<View>(R.id.document_group) ?: missingView(R.id.document_group)
        val documentGroupBinding = qt2.b(documentGroup)
        val layoutDocument = root.findViewById<LinearLayout>(R.id.layoutDocument) ?: missingView(R.id.layoutDocument)
        val loading = root.findViewById<View>(R.id.loading) ?: missingView(R.id.loading)
        val loadingBinding = bo2.b(loading)
        val scrollView = root.findViewById<NestedScrollView>(R.id.scrollView) ?: missingView(R.id.scrollView)
        val tvSubTitle1 = root.findViewById<TextView>(R.id.tvSubTitle1) ?: missingView(R.id.tvSubTitle1)
        val tvSubTitle2 = root.findViewById<TextView>(R.id.tvSubTitle2) ?: missingView(R.id.tvSubTitle2)
        val tvTitleGuarantor = root.findViewById<TextView>(R.id.tvTitleGuarantor) ?: missingView(R.id.tvTitleGuarantor)
        // The layout root must stay a ConstraintLayout, because any other root throws
        // ClassCastException here.
        binding = ym2(
            root as ConstraintLayout,
            buttonNext,
            documentGroupBinding,
            layoutDocument,
            loadingBinding,
            scrollView,
            tvSubTitle1,
            tvSubTitle2,
            tvTitleGuarantor
        )
        // Name and status fall back to an empty string when nothing has been stored yet.
        N1(shareViewModel.getStudentName())
        L1(shareViewModel.getStudentStatus())
        binding.c.c.setText(R.string.report_status_upload_caption)
        binding.b
            .withClick {
                // When n0 is non-empty, entry 0 feeds the institution list and entry 1 the
                // class-year list, so n0 must then hold at least two entries. In each document, a
                // null description falls back to the type, and a null format becomes an empty string.
                shareViewModel.setInstitutionList(
                    if (n0.isEmpty()) emptyList() else n0[0]
                        .requestDocuments.map { doc ->
                            i23(
                                doc.docDesc ?: doc.docType,
                                doc.docId,
                                doc.docType,
                                doc.docFormat ?: "",
                                doc.docName,
                                doc.size,
                                doc.topicId,
                                doc.uneditableFlag
                            )
                        }
                )
                shareViewModel.setClassYearList(
                    if (n0.isEmpty()) emptyList() else n0[1]
                        .requestDocuments.map { doc ->
                            i23(
                                doc.docDesc ?: doc.docType,
                                doc.docId,
                                doc.docType,
                                doc.docFormat ?: "",
                                doc.docName,
                                doc.size,
                                doc.topicId,
                                doc.uneditableFlag
                            )
                        }
                )
                // Navigation happens only after both lists are stored, so step three reads them
                // already set.
                e1(R.id.nextToReportStatusStudentStep3)
            }
            .also { R0().c(it) }
        J1(null, null)
    }
}

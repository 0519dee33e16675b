/*
 * Shows the completed report status screen. setupView looks up six required views under the
 * fragment's root in a fixed order, builds the binding, wires the back button and a key listener
 * on the root, then fills the process date and reference number from statusResult. The view model
 * comes from activityViewModels, so it is the instance scoped to the hosting activity, and the
 * values shown are whatever it holds when setupView runs. observeViewModel does nothing, so
 * statusResult is read once and later changes do not update the texts.
 */
package com.valdenia.dsl.presentation.reportstatus

import android.app.BackClickListener
import android.app.ScreenFragment
import android.app.FragmentReportStatusStudentCompleteBinding
import android.app.ReportStatusKeyListener
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusShareViewModel
import th.or.studentloan.app.R

/**
 * Class: [ReportStatusStudentCompleteFragment]
 *
 * > Goal
 * - ใช้สำหรับแสดงผลลัพธ์ “รายงานสถานะเสร็จสมบูรณ์”
 * - แสดง Icon สำเร็จ + ข้อความสถานะ + หมายเลขอ้างอิง + วันที่ดำเนินการ
 * - จัดการเมื่อ User กดปุ่ม "Back"
 *
 */
class ReportStatusStudentCompleteFragment : ScreenFragment(R.layout.fragment_report_status_student_complete) {
    private val viewModel: ReportStatusShareViewModel by activityViewModels()
    /**
     * Assigned only inside setupView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReportStatusStudentCompleteBinding

    override fun setupView() {
        // requireView throws IllegalStateException if the fragment has no view at this point.
        val root = requireView()
        // Id of the view checked last, reported when a required view is missing
        var missingId = R.id.btnBack
        val btnBack = root.findViewById<AppCompatButton>(R.id.btnBack)
        if (btnBack != null) {
            missingId = R.id.imgComplete
            val imgComplete = root.findViewById<ImageView>(R.id.imgComplete)
            if (imgComplete != null) {
                missingId = R.id.tvNo
                val tvNo = root.findViewById<TextView>(R.id.tvNo)
                if (tvNo != null) {
                    missingId = R.id.tvProcessDate
                    val tvProcessDate = root.findViewById<TextView>(R.id.tvProcessDate)
                    if (tvProcessDate != null) {
                        missingId = R.id.tvSubTitle
                        val tvSubTitle = root.findViewById<TextView>(R.id.tvSubTitle)
                        if (tvSubTitle != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
                            if (tvTitle != null) {
                                // Reached only when every lookup succeeds; the cast to
                                // ConstraintLayout throws if the layout root is another type.
                                binding = FragmentReportStatusStudentCompleteBinding(
                                    root as ConstraintLayout,
                                    btnBack,
                                    imgComplete,
                                    tvNo,
                                    tvProcessDate,
                                    tvSubTitle,
                                    tvTitle
                                )
                                binding.btnBack.setOnClickListener(BackClickListener(this))
                                // Handle key events on the root view
                                view?.isFocusableInTouchMode = true
                                // The root must be focusable in touch mode and hold focus, or the
                                // key listener set next receives no key events.
                                view?.requestFocus()
                                view?.setOnKeyListener(ReportStatusKeyListener(this))
                                // Load process date
                                viewModel.statusResult.value?.processDate?.let {
                                    binding.tvProcessDate.apply {
                                        toVisible()
                                        // The date is formatted by toDisplayDate and inserted into
                                        // the report_status_process_date format string.
                                        text = getString(R.string.report_status_process_date, it.toDisplayDate())
                                    }
                                }
                                viewModel.statusResult.value?.reportStatusNo?.let {
                                    binding.tvNo.apply {
                                        toVisible()
                                        text = getString(R.string.report_status_no, it)
                                    }
                                }
                                // Returning here skips the missing-view exception below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvSubTitle is absent, missingId holds tvSubTitle's id and its resource name
        // appears in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeViewModel() {}

    companion object {
        private const val DEFAULT_CODE = 0
    }
}

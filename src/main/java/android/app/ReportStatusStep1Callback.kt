package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class ReportStatusStep1Callback(
    private val fragment: ReportStatusStudentStep1Fragment
) : (String) -> Unit {
    /**
     * The string argument is ignored; each call goes back from the fragment.
     */
    override fun invoke(it: String) {
        fragment.goBack()
    }
}

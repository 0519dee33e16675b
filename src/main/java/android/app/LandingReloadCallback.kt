/*
 * Reloads the report-status landing fragment each time it is invoked and ignores the message
 * string.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragment

class LandingReloadCallback(
        private val fragment: ReportStatusStudentLandingFragment
) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.reload()
    }
}

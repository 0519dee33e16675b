/*
 * Makes the back key finish the hosting activity and returns true to consume it; any other key
 * returns false so it is handled elsewhere.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentCompleteFragment

class ReportStatusKeyListener(fragment: ReportStatusStudentCompleteFragment) :
    View.OnKeyListener {

    val fragment = fragment

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = fragment
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        // If the fragment has no activity, nothing is finished, but the key is still consumed.
        fragment.activity?.finish()
        return true
    }
}

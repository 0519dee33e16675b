/*
 * Reacts to key events on a view. The back key finishes the fragment's activity and consumes the
 * event, and every other key returns false so the event passes on.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadCompleteFragment

class LoanDocumentBackKeyListener(private val fragment: LoanDocumentUploadCompleteFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                fragment.finishActivity()
                true
            }
            else -> false
        }
    }
}

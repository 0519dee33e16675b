/*
 * Catches the back key on the view it is attached to and asks the DocumentUploadCompleteFragment
 * to finish its activity.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadCompleteFragment

class DocumentUploadCompleteKeyListener(val fragment: DocumentUploadCompleteFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            handled = true
        }
        // Returning true consumes the back key, while every other key returns false so the view
        // handles it as usual.
        return handled
    }
}

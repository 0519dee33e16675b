package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestCompleteFragment

/** The back key on the suspension's complete step closes the requests screen. */
class ac5(private val fragment: SuspensionRequestCompleteFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            fragment.P0()
            return true
        }
        return false
    }
}

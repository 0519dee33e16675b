package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestCompleteFragment

/** The back key on the postponement's complete step closes the requests screen. */
class c95(private val fragment: PostponeRequestCompleteFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            fragment.P0()
            return true
        }
        return false
    }
}

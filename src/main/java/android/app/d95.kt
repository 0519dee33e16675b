package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestErrorFragment

/** The back key on the postponement's error step closes the requests screen. */
class d95(private val fragment: PostponeRequestErrorFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            fragment.P0()
            return true
        }
        return false
    }
}

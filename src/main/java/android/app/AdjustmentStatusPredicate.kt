/*
 * Returns true only when its argument's b value equals EditorInfo.IME_ACTION_DONE.
 */
package android.app

import android.view.inputmethod.EditorInfo

object AdjustmentStatusPredicate: xj5<fs1> {

    override fun a(t: fs1): Boolean {
        return t.b == EditorInfo.IME_ACTION_DONE
    }
}

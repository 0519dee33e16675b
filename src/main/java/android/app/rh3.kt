package android.app

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/** A touch on the amount field shows its cursor again; the field handles the touch itself. */
class rh3(private val fragment: androidx.fragment.app.Fragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        (view as? EditText)?.isCursorVisible = true
        return false
    }
}

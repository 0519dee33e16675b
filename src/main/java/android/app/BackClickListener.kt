package android.app

import android.view.View
import androidx.fragment.app.Fragment

/** The back button of an end screen: closes the screen's activity. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}

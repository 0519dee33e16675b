package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslOccupation

/**
 * Forwards clicks to the occupation widget's callback.
 */
class OccupationClickListener(
    private val occupation: DslOccupation
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any click, whatever the view, runs the business-cleared callback.
        occupation.onBusinessCleared.invoke()
    }
}

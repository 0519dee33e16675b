/*
 * Click listener that calls onFarmerCleared on the held DslOccupation, whichever view was clicked.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslOccupation

class OccupationClickListener4(
    private val occupation: DslOccupation
) : View.OnClickListener {

    override fun onClick(v: View) {
        occupation.onFarmerCleared()
    }
}

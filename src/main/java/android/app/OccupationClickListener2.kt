/*
 * Click listener that invokes the occupation widget's onOccupationCleared callback on each tap.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslOccupation

class OccupationClickListener2(val occupation: DslOccupation) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        occupation.onOccupationCleared.invoke()
    }
}

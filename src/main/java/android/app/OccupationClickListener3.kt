/*
 * On click, invokes the occupation widget's onIncomeCleared callback.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslOccupation

class OccupationClickListener3(
    private val occupation: DslOccupation,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        occupation.onIncomeCleared.invoke()
    }
}

/*
 * String callback that ignores its message and calls goBack on the suspension detail fragment.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class SuspensionDetailCallback2(
    private val handler: SuspensionDetailFragment
) : (String) -> Unit {
    override fun invoke(msg: String) { handler.goBack() }

}

/*
 * Callback that ignores its String argument and sends the PostponeDetailFragment back.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

class PostponeDetailCallback(val fragment : PostponeDetailFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.goBack()
    }

}

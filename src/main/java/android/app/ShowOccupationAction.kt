/*
 * Makes the father's occupation card visible when invoked.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible

class ShowOccupationAction(
    private val owner: PersonalInfoViews
) : () -> Unit {
    override fun invoke() {
        owner.cvOccupationFather.toVisible()
    }
}

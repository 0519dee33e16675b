/*
 * Makes the representative occupation card visible each time the lambda is invoked.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible

class OccupationVisibilityLambda(private val section: RepresentativeBinding) : () -> Unit {
    override fun invoke() {
        section.cvOccupationRepresentative.toVisible()
    }

}

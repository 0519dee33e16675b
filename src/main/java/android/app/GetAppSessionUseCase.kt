/*
 * Synchronous use case that ignores its Unit parameter and returns a new DeepLink holding the
 * session provider's current step label and draft values.
 */
package android.app

import javax.inject.Inject

import kotlin.Unit

class GetAppSessionUseCase @Inject constructor(
    private val appSessionProvider: AppSessionProvider
) : ListUseCase<Unit, DeepLink>() {

    override fun execute(params: Unit): DeepLink {
        return with(appSessionProvider) {
            DeepLink(
                stepLabel = stepLabel,
                draftValues = draftValues,
            )
        }
    }
}

package android.app

import javax.inject.Inject

class NotificationSessionUseCase @Inject constructor(
    val appSessionProvider: AppSessionProvider
) : BaseUseCase<Unit, Boolean>() {

    override fun execute(params: Unit): Boolean {
        // True only when the step label is exactly "notification"; the comparison is
        // case-sensitive.
        return appSessionProvider.getStepLabel() == "notification"
    }
}

package android.app

import javax.inject.Inject
import io.reactivex.Completable

/** Tells the server the user accepted the terms; completes once it has. */
class we3 @Inject constructor(
    scheduler: ThreadDispatcher,
    private val api: TermConditionAPI
) : BaseCompletableUseCase(scheduler) {
    override fun execute(params: Any): Completable = api.acceptTermCondition()
}

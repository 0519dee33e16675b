package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Reads the terms and conditions the user is asked to accept. */
class xe3 @Inject constructor(private val api: TermConditionAPI) : SingleCallUseCase<gv2, TermCondition>() {
    override fun c(params: gv2): Single<TermCondition> =
        api.getTermCondition().map { TermCondition(it.revision, it.termConditionContent) }
}

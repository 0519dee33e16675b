package android.app

import javax.inject.Inject

/** Tells the server the user accepted the terms; answers true once it has. */
class we3 @Inject constructor(private val api: TermConditionAPI) : SingleCallUseCase<BaseParam, Boolean>() {
    override fun c(params: BaseParam): RxSingle<Boolean> = api.acceptTermCondition().toSingleDefault(true)
}

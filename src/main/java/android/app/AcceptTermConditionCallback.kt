package android.app

import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel

/** Hands the accept call's progress, answer and failure to the view model's accept state. */
class AcceptTermConditionCallback(private val viewModel: TermConditionViewModel) : ev2<Boolean>() {
    override fun a() {
        viewModel.acceptTermConditionState.k(Resource.Loading())
    }

    override fun g(response: Boolean) {
        viewModel.acceptTermConditionState.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        viewModel.acceptTermConditionState.k(Resource.Error(e))
    }
}

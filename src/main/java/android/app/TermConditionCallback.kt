/*
 * Routes a TermCondition request into the view model's termConditionState. A result is wrapped in
 * Resource.Success, and errors go through emitErrorSubject with that same state.
 */
package android.app

import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel

class TermConditionCallback(val viewModel: TermConditionViewModel) : ev2<TermCondition>() {
    override fun a() {
        emitSuccessSubject(viewModel.termConditionState)
    }

    override fun g(res: TermCondition) {
        viewModel.termConditionState.k(Resource.Success(res))
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.termConditionState)
    }
}

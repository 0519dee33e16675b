/*
 * Feeds a request's progress into the view model's downloadState: a posts a loading state, g wraps
 * the response body in Resource.Success, and onError posts the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalemployer.viewmodel.InternalEmployerViewModel
import okhttp3.ResponseBody

class InternalEmployerUploadCallback(
    @JvmField val viewModel: InternalEmployerViewModel
) : ev2<ResponseBody>() {
    override fun a() {
        Outline.postLoading(null, 1, this.viewModel.downloadState)
    }

    override fun g(response: ResponseBody) {
        this.viewModel.downloadState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        Outline.postError(error, this.viewModel.downloadState)
    }
}

package android.app

import com.valdenia.dsl.presentation.internal.internalnews.viewmodel.InternalNewsViewModel

/** The staff news-feed call's result, posted to the view model's news state. */
class wx3(private val viewModel: InternalNewsViewModel) : ev2<gx2>() {
    override fun a() {
        viewModel.newsLiveData.k(Resource.Loading())
    }

    override fun g(response: gx2) {
        viewModel.newsLiveData.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        viewModel.newsLiveData.k(Resource.Error(e))
    }
}

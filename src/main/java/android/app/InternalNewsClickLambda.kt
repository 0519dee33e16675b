/*
 * Handles a news item click by storing the item in the view model's newsEvents and then calling e1
 * with the news detail action id.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsFragment
import th.or.studentloan.app.R

class InternalNewsClickLambda(
    @JvmField val fragment: InternalNewsFragment
) : Function1<FeedInfo, Unit> {
    override fun invoke(news: FeedInfo) {
        news.title
        fragment.viewModel.newsEvents = news
        fragment.e1(R.id.actionToInternalNewsDetailFragment)
    }
}

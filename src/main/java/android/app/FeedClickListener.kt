/*
 * Passes its bound FeedInfo to the adapter's onClick callback on every tap.
 */
package android.app

import android.view.View

class FeedClickListener(
    val owner: NewsAdapter,
    val feedInfo: FeedInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.apply {
            onClick.invoke(feedInfo)
        }
    }
}

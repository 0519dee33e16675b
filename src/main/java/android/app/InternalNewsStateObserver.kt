/*
 * Drives the internal news fragment from a Resource result. Loading shows a spinner. Success fills
 * the news list and caches the feed as JSON with a timestamp. Error either shows an alert or, for
 * connectivity codes, rebuilds the list from that cache in offline mode. The fragment owns the
 * binding, the adapter and the preference, and this observer replaces the adapter on each success
 * or fallback.
 */
package android.app

import com.google.gson.Gson
import com.valdenia.dsl.core.extension.currentDisplayDate
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import th.or.studentloan.app.R

class InternalNewsStateObserver(
    private val fragment: InternalNewsFragment
) : ResultObserver {
    override fun onChanged(result: Any?) {
        // The cast throws ClassCastException for anything that is not a Resource, including null.
        val data = result as Resource<*>
        when (data) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()

                // Success data must be an InternalFeed, or this cast throws.
                val feedInfo = data.data as InternalFeed

                // Null or empty feeds show the empty view, but the adapter below is still rebuilt
                // with those feeds.
                if (feedInfo.feeds.isNullOrEmpty()) {
                    fragment.binding.empty.toVisible()
                } else {
                    fragment.binding.empty.toGone()
                }
                // A fresh adapter with online actions is attached each time, so items and click
                // handling left by an earlier offline fallback are replaced.
                fragment.internalNewsAdapter = NewsAdapter(OnlineNewsItemAction)
                fragment.binding.rvNews.adapter = fragment.internalNewsAdapter
                fragment.internalNewsAdapter.setItems(feedInfo.feeds)
                fragment.internalNewsAdapter.onClick = NewsItemClickListener(fragment)
                // The whole feed is stored as JSON so that the error branch can restore it without
                // a network call.
                fragment.preference.saveFeedInfo(Gson().toJson(data.data))
                // The timestamp is currentDisplayDate() followed by the time in the device locale,
                // for example the date then "14:05:09".
                fragment.preference.saveLastUpdated(
                    currentDisplayDate() + " " + SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.getDefault()
                    ).format(Date())
                )
            }
            is Resource.Error -> {
                fragment.dismissLoading()

                val dslError = data.throwable.toError()

                // True when resultCode is none of the three connectivity codes. Those three codes
                // take the cached-feed path instead.
                val networkError = dslError.resultCode != "UN_KNOWN_HOST"
                        && dslError.resultCode != "NO_INTERNET"
                        && dslError.resultCode != "CONNECTION_ERROR"

                // For non-connectivity errors only an alert is shown, and the list keeps whatever
                // it showed before.
                if (networkError) {
                    fragment.showAlert(
                        title = dslError.resultCode,
                        message = dslError.description
                    ) {}
                } else {
                    fragment.preference.savedFeedInfo
                    fragment.preference.getLastUpdated()

                    // Fall back to the feed cached by the last successful load
                    try {
                        val gson = Gson()
                        // Routing the cached text through JSONObject makes malformed text throw
                        // JSONException, which the catch turns into the same alert as other
                        // errors.
                        val gsonString = JSONObject(fragment.preference.savedFeedInfo).toString()
                        val feedInfo = gson.fromJson<InternalFeed>(
                            gsonString,
                            InternalFeed::class.java
                        )
                        feedInfo.toString()

                        // Offline actions and OfflineNewsItemClickListener mark the list as
                        // restored from the cache.
                        fragment.internalNewsAdapter = NewsAdapter(OfflineNewsItemAction)
                        fragment.binding.rvNews.adapter = fragment.internalNewsAdapter
                        fragment.internalNewsAdapter.setItems(feedInfo.feeds)
                        fragment.internalNewsAdapter.onClick = OfflineNewsItemClickListener(fragment)
                        // The banner shows the offline message plus the time saved by the last
                        // successful load.
                        fragment.binding.cvNoInternet.toVisible()
                        fragment.binding.tvNoInternet.text =
                            fragment.getString(R.string.internal_news_offline) + " " + fragment.preference.getLastUpdated()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If restoring the cache fails, the user still sees the original error
                        // code and description.
                        fragment.showAlert(
                            title = dslError.resultCode,
                            message = dslError.description
                        ) {}
                    }
                }
            }
        }
    }
}

/*
 * Click listener that ignores which view was clicked and calls the request landing fragment's
 * onPostponeSelected.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.request.RequestLandingFragment

class RequestLandingClickListener(private val fragment: RequestLandingFragment) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.onPostponeSelected()
    }
}

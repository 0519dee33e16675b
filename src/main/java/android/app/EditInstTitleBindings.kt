package android.app

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

/** The activity's toolbar (its action bar), whose title a screen sets. */
val BaseActivity.progressController: ActionBar?
    get() = supportActionBar

/** Shows the string [resId] as the toolbar's title. */
fun ActionBar.setTitleRes(@StringRes resId: Int) = setTitle(resId)

/** Shows or hides the toolbar's back arrow (BaseFragment.setLoading: shown on a detail, hidden on a tab's list). */
fun ActionBar.setLoading(show: Boolean) = setDisplayHomeAsUpEnabled(show)

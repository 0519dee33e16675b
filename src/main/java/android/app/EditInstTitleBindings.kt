package android.app

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

/** The activity's toolbar (its action bar), whose title a screen sets. */
val BaseActivity.progressController: ActionBar?
    get() = supportActionBar

/** Shows the string [resId] as the toolbar's title. */
fun ActionBar.setTitleRes(@StringRes resId: Int) = setTitle(resId)

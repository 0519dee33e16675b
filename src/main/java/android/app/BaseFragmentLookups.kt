package android.app

import androidx.annotation.StringRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

// The lookups the binding helpers (LoanViewBinder.kt) make on a screen: its master data and its texts.

/** The activity's master data. */
fun BaseFragment.getMasterDataViewModel(): MasterDataViewModel = masterDataViewModel

/** A text of the app. */
fun BaseFragment.getStringRes(@StringRes id: Int): String = getString(id)

/** A text of the app with its placeholders filled. */
fun BaseFragment.getStringFormat(@StringRes id: Int, vararg args: Any): String = getString(id, *args)

/** The master-data entry of a group with a code, or null. */
fun BaseFragment.getMasterData(group: String, code: String?): MasterDataInfo? = getMasterDataItem(group, code)

/*
 * Observer that copies each emitted list of year strings into the fragment's yearList as a new
 * mutable list.
 */
package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

/**
 * Observer สำหรับรายการข้อมูลปี
 */
class AccountHistoryObserver3(
  private val fragment: AccountHistoryFragment,
) : Observer<List<String>> {
  override fun onChanged(it: List<String>) {
    fragment.yearList = it.toMutableList()
  }
}

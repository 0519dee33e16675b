/*
 * Click listener that passes its stored UserAccount to the owning AccountListAdapter's onClick.
 */
package android.app

import android.view.View

class DataItemClickListener(
  private val owner: AccountListAdapter,
  private val data: UserAccount,
) : View.OnClickListener {
  override fun onClick(view: View) {
    owner.onClick(data)
  }
}

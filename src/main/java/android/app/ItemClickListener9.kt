/*
 * Forwards any click to the adapter's onPositionSelected with the index fixed at construction.
 */
package android.app

import android.view.View

class CloseClickListener(
    private val owner: PostponeFamilyAdapter,
    private val index: Int
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      owner.onPositionSelected.invoke(index)
    }
  }

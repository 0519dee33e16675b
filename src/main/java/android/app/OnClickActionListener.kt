/*
 * Click listener that passes its captured DocumentItem2 to the supplied callback, whatever view
 * was clicked.
 */
package android.app

import android.view.View

class OnClickActionListener(
    private val onClick: (DocumentItem2) -> Unit,
    private val data: DocumentItem2
  ) : View.OnClickListener {

    override fun onClick(v: View?) = onClick.invoke(data)

  }

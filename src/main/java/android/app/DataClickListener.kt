/*
 * Sends a click on an item view to the year filter adapter, passing that item's string.
 */
package android.app

import android.view.View

class DataClickListener(
    private val owner: YearFilterAdapter,
    private val data: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onClick(data)
    }
}

/*
 * Passes the item captured at construction to the host adapter's itemClickHandler on every click.
 */
package android.app

import android.view.View

class ItemClickListener4(
    @JvmField val host: CommonItemAdapter,
    @JvmField val item: DisplayNameProvider
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        host.itemClickHandler(item)
    }

}

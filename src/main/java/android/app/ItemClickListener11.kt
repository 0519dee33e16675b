/*
 * Click listener that reports a fixed position and family form to the adapter's onTopicChanged.
 * The position is the one captured at creation, not the row's current one.
 */
package android.app

import android.view.View

class ItemClickListener11(
    private val adapter: PostponeFamilyAdapter,
    private val position: Int,
    private val item: FamilyForm
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onTopicChanged.invoke(position, item)
    }
}

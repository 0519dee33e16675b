/*
 * Click listener bound to one row that reports its position and FamilyForm item to the adapter's
 * onRelationChanged callback.
 */
package android.app

import android.view.View

class ItemClickListener5(
    private val owner: PostponeFamilyAdapter,
    private val position: Int,
    private val item: FamilyForm
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.onRelationChanged.invoke(
            this.position,
            this.item
        )
    }
}

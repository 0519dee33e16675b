/*
 * On each click, reports its fixed position and FamilyForm to the adapter's onSubTopicChanged and
 * ignores the view.
 */
package android.app

import android.view.View

class ItemClickListener10(
    private val owner: PostponeFamilyAdapter,
    private val position: Int,
    private val item: FamilyForm
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.onSubTopicChanged(position, item)
    }
}

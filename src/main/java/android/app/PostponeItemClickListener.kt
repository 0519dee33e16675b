/*
 * Forwards a click on a family row to the adapter's onEditClick with that row's position and form.
 */
package android.app

import android.view.View

internal class PostponeItemClickListener(
    private val owner: PostponeFamilyAdapter,
    private val position: Int,
    private val data: FamilyForm,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.onEditClick(position, data)
    }
}

/*
 * Forwards a row click to the adapter's onSubmitClick, passing the bound position and
 * FamilyMember.
 */
package android.app

import android.view.View

class ItemClickListener3(
    private val owner: PostponeFamilyAdapter,
    private val position: Int,
    private val data: FamilyMember
) : View.OnClickListener{
    override fun onClick(view: View?) {
        owner.onSubmitClick.invoke(position, data)
    }
}

package android.app

import android.view.View

/**
 * The family row's birth-month select: position and item are fixed at bind time and passed to
 * onDOBChanged (no first-commit listener calls it; the year and day selects have theirs).
 */
class MonthClickListener(
    private val owner: PostponeFamilyAdapter,
    private val position: Int,
    private val item: FamilyForm
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.onDOBChanged(position, item)
    }
}

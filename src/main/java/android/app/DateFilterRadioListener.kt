/*
 * Handles the date-precision radio group in a family form row. It enables or disables the day and
 * month pickers and records the matching dobFlag and default date parts on the FamilyForm.
 */
package android.app

import android.widget.RadioGroup
import th.or.studentloan.app.R

class DateFilterRadioListener(
    private val holder: PostponeFamilyAdapter.FormViewHolder,
    private val filter: FamilyForm,
    private val owner: PostponeFamilyAdapter
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // dobFlag 0 clears day and month so both can be entered. Flag 1 fixes day to "01" and
        // leaves month open. Flag 2 fixes day and month both to "01". Any other id changes nothing
        // but still refreshes.
        when (checkedId) {
            R.id.radioButtonDMY -> {
                holder.binding.slDay.setEnabledState(true)
                holder.binding.slMonth.setEnabledState(true)
                filter.dobFlag = 0
                filter.day = null
                filter.month = null
            }
            R.id.radioButtonMY -> {
                holder.binding.slDay.setEnabledState(false)
                holder.binding.slMonth.setEnabledState(true)
                filter.dobFlag = 1
                filter.day = "01"
                filter.month = null
            }
            R.id.radioButtonY -> {
                holder.binding.slDay.setEnabledState(false)
                holder.binding.slMonth.setEnabledState(false)
                filter.dobFlag = 2
                filter.day = "01"
                filter.month = ItemInfo("01", "มกราคม")
            }
        }
        // Refreshes every row of the adapter, not only this holder, so the bound views show the
        // changed form values.
        owner.notifyDataSetChanged()
    }
}

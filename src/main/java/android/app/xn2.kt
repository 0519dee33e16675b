package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The views of layout_edit_user_info_address (an address shown field by field): d number, e alley, f
 * building, g floor, h room, i district, j village, k moo, l postal code, n province, o soi, p
 * street, q sub-district.
 */
class xn2(
    val a: View,
    val d: TextView,
    val e: TextView,
    val f: TextView,
    val g: TextView,
    val h: TextView,
    val i: TextView,
    val j: TextView,
    val k: TextView,
    val l: TextView,
    val n: TextView,
    val o: TextView,
    val p: TextView,
    val q: TextView
) : mn {
    override fun a(): View = a

    // The loan application's house-register card shows the same address with a postal-code choice
    // (b the picker, c its label's row, m the picker's label); they are found when read.
    val b: TextView get() = a.findViewById(R.id.layoutSelectPostalCode)
    val textView135: View get() = a.findViewById(R.id.textView135)
    val m: View get() = a.findViewById(R.id.tvPostalCodeLabel)

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): xn2 {
            fun find(id: Int): TextView = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return xn2(
                view, find(R.id.tvAddressNo), find(R.id.tvAlley), find(R.id.tvBuilding),
                find(R.id.tvBuildingFloor), find(R.id.tvBuildingRoom), find(R.id.tvDistrict),
                find(R.id.tvHouseVillage), find(R.id.tvMoo), find(R.id.tvPostalCode), find(R.id.tvProvince),
                find(R.id.tvSoi), find(R.id.tvStreet), find(R.id.tvSubdistrict)
            )
        }
    }
}

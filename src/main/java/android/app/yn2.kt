package android.app

import android.view.View
import android.widget.EditText
import com.valdenia.dsl.core.platform.widget.DslProvince
import th.or.studentloan.app.R

/**
 * The address form (layout_edit_address_info): a its root, b the province selector, then the
 * fields c alley, d building, e floor, f moo, g house number, h road, i room, j soi, k village.
 */
class yn2(
    val a: View,
    val b: DslProvince,
    val c: EditText,
    val d: EditText,
    val e: EditText,
    val f: EditText,
    val g: EditText,
    val h: EditText,
    val i: EditText,
    val j: EditText,
    val k: EditText,
) : mn {
    override fun a(): View = a

    // The same views under their ids, as the address listeners read them.
    val addressSelector get() = b
    val dslProvince get() = b
    val edtAlley get() = c
    val edtBuilding get() = d
    val edtFloor get() = e
    val edtMoo get() = f
    val edtNo get() = g
    val edtRoad get() = h
    val edtRoomNo get() = i
    val edtSoi get() = j
    val edtVillage get() = k

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): yn2 {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return yn2(
                view, find(R.id.addressSelector), find(R.id.edtAlley), find(R.id.edtBuilding), find(R.id.edtFloor),
                find(R.id.edtMoo), find(R.id.edtNo), find(R.id.edtRoad), find(R.id.edtRoomNo), find(R.id.edtSoi),
                find(R.id.edtVillage),
            )
        }
    }
}

package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.valdenia.dsl.core.platform.widget.DslProvince
import th.or.studentloan.app.R

/** A registered address shown in a form: its fields and the province selects. */
class AddressFormBinding(
    val root: View,
    val edtNo: AppCompatEditText,
    val edtBuilding: AppCompatEditText,
    val edtRoomNo: AppCompatEditText,
    val edtFloor: AppCompatEditText,
    val edtMoo: AppCompatEditText,
    val edtAlley: AppCompatEditText,
    val edtSoi: AppCompatEditText,
    val edtRoad: AppCompatEditText,
    val edtVillage: AppCompatEditText,
    val province: DslProvince
) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AddressFormBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AddressFormBinding(
                view, find(R.id.edtNo), find(R.id.edtBuilding), find(R.id.edtRoomNo), find(R.id.edtFloor),
                find(R.id.edtMoo), find(R.id.edtAlley), find(R.id.edtSoi), find(R.id.edtRoad), find(R.id.edtVillage),
                find(R.id.province)
            )
        }
    }
}

/*
 * Looks up the work-info form by id: occupation picker and other-occupation field, company,
 * position and salary with its error text, the nested work-address form, phone, extension, fax and
 * the save button. The address fields are grouped into WorkAddressForm, built from the included
 * address layout rather than the screen root.
 */
package android.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valdenia.dsl.core.platform.widget.DslProvince
import th.or.studentloan.app.R

/** The views of fragment_edit_work_info that EditWorkInfoFragment and its listeners use. */
class EditWorkInfoBinding(
    val root: View,
    val selectOccupation: View,
    val tvOccupation: TextView,
    val etOther: EditText,
    val layoutWorkInfo: View,
    val etCompany: EditText,
    val etPosition: EditText,
    val etSalary: EditText,
    val tvErrorSalary: TextView,
    val layoutEditWorkAddress: View,
    val layoutEditInfo: WorkAddressForm,
    val etWorkTel: EditText,
    val etWorkTelExt: EditText,
    val etFax: EditText,
    val btnSaveWorkInfo: AppCompatButton,
) {
    /** The work address form (layout_edit_address_info) under the names the work screen reads. */
    class WorkAddressForm(
        val edtNo: EditText,
        val building: EditText,
        val buildingFloor: EditText,
        val buildingRoom: EditText,
        val village: EditText,
        val moo: EditText,
        val alley: EditText,
        val soi: EditText,
        val street: EditText,
        val province: DslProvince,
    )

    companion object {
        fun bind(view: View): EditWorkInfoBinding {
            // Address ids are resolved inside the layoutEditInfo subtree, so equal ids elsewhere
            // on the screen are not picked up; without that include, form is null and the next
            // lookup throws.
            val form = view.findViewById<View>(R.id.layoutEditInfo)
            // Layout ids differ from the field names: edtBuilding becomes building, edtFloor
            // buildingFloor, edtRoomNo buildingRoom, edtRoad street and addressSelector province;
            // all arguments are positional, so their order must follow the constructor.
            return EditWorkInfoBinding(
                view,
                view.findViewById(R.id.selectOccupation),
                view.findViewById(R.id.tvOccupation),
                view.findViewById(R.id.etOther),
                view.findViewById(R.id.layoutWorkInfo),
                view.findViewById(R.id.etCompany),
                view.findViewById(R.id.etPosition),
                view.findViewById(R.id.etSalary),
                view.findViewById(R.id.tvErrorSalary),
                view.findViewById(R.id.layoutEditWorkAddress),
                WorkAddressForm(
                    form.findViewById(R.id.edtNo), form.findViewById(R.id.edtBuilding),
                    form.findViewById(R.id.edtFloor), form.findViewById(R.id.edtRoomNo),
                    form.findViewById(R.id.edtVillage), form.findViewById(R.id.edtMoo),
                    form.findViewById(R.id.edtAlley), form.findViewById(R.id.edtSoi),
                    form.findViewById(R.id.edtRoad), form.findViewById(R.id.addressSelector),
                ),
                view.findViewById(R.id.etWorkTel),
                view.findViewById(R.id.etWorkTelExt),
                view.findViewById(R.id.etFax),
                view.findViewById(R.id.btnSaveWorkInfo),
            )
        }
    }
}

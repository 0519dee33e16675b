/*
 * Holds the occupation widget's views as read-only references fixed at construction. There is no
 * lookup of its own, so the caller passes each view and its declared type must match. By name, the
 * fields cover the occupation and salary-type selects, the income field, and per-kind groups: work
 * (name, position, phone and extension), business (select and type) and farm (select, type, three
 * area fields and tvErrorArea). The phone and extension fields are AppCompatEditText, not
 * DslEditText like the other inputs.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/** The views of custom_view_occupation: the occupation and income selects and the work, business and farm fields. */
class OccupationBinding(
    val root: ConstraintLayout,
    val edtOtherOccupation: DslEditText,
    val edtWorkName: DslEditText,
    val edtWorkPosition: DslEditText,
    val edtWorkTelNo: AppCompatEditText,
    val edtWorkTelNoExt: AppCompatEditText,
    val etBusinessType: DslEditText,
    val etFarmerArea: DslEditText,
    val etFarmerArea2: DslEditText,
    val etFarmerArea3: DslEditText,
    val etFarmerType: DslEditText,
    val etIncome: DslEditText,
    val etJobType: DslEditText,
    val guideline5: Guideline,
    val layoutBusiness: LinearLayout,
    val layoutFarmer: LinearLayout,
    val layoutIncome: ConstraintLayout,
    val layoutJobType: LinearLayout,
    val layoutOccupation: ConstraintLayout,
    val layoutOccupationInfo: ConstraintLayout,
    val layoutPosition: ConstraintLayout,
    val layoutWork: ConstraintLayout,
    val selectBusiness: DslSelect,
    val selectFarmer: DslSelect,
    val selectOccupation: DslSelect,
    val selectSalaryType: DslSelect,
    val textView13: DslTextView,
    val textView32: AppCompatTextView,
    val textView78: AppCompatTextView,
    val textView94: DslTextView,
    val textView97: DslTextView,
    val tvBusiness: DslTextView,
    val tvBusinessType: DslTextView,
    val tvErrorArea: AppCompatTextView,
    val tvFarmer: DslTextView,
    val tvFarmerFarm: DslTextView,
    val tvFarmerType: DslTextView,
    val tvJobType: DslTextView,
    val tvPosition: DslTextView,
    val tvWorkName: DslTextView
) : mn {
    /**
     * Returns root, the outer ConstraintLayout, which is a different field from layoutOccupation
     * and layoutOccupationInfo.
     */
    override fun a(): View = root
}

package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of the staff home screen's user card (internalUserInfo): the name, the three duty
 * lines (department, unit and roles, read as tvUserDepartment, tvUserCode and tvUserRole), the
 * tax number and the organisation.
 */
class lp2(
    val root: LinearLayout,
    val internalUserInfo: LinearLayout,
    val llContainer: LinearLayout,
    val tvDuty: TextView,
    val tvDuty2: TextView,
    val tvDuty3: TextView,
    val tvDutyLabel: TextView,
    val tvDutyLabel2: TextView,
    val tvDutyLabel3: TextView,
    val tvFullName: TextView,
    val tvFullNameLabel: TextView,
    val tvInternalHomeMenuTitle: TextView,
    val tvOrganize: TextView,
    val tvOrganizeLabel: TextView,
    val tvTax: TextView,
    val tvTaxLabel: TextView
) : mn {
    val tvUserName: TextView get() = tvFullName
    val tvUserDepartment: TextView get() = tvDuty
    val tvUserCode: TextView get() = tvDuty2
    val tvUserRole: TextView get() = tvDuty3

    override fun a(): View = root
}

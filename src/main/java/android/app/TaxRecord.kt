package android.app

/**
 * One employer profile (a tax number and one of its branches) of the signed-in staff member: the
 * home screen shows the tax number and organisation of the first, the receipt screen queries by
 * tax id and branch.
 */
data class TaxRecord(
    val taxId: String,
    val taxNo: String?,
    val branchNo: String,
    val branchName: String?,
    val orgEmpName: String?
) {
    /** The branch number, the code of the branch picker's entry. */
    val title: String? get() = branchNo

    /** The branch name, the text of the branch picker's entry. */
    val remark: String? get() = branchName
}

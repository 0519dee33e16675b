/*
 * Holds one page of contract results with its paging counts; both the content list and each entry
 * in it may be null.
 */
package android.app

data class LoanContractPage(
    val content: List<ContractContent?>?,
    val empty: Boolean,
    val numberOfElements: Int,
    val totalPages: Int,
    val totalSize: Int
) {
    override fun toString(): String =
        "LoanContractPerson(content=$content, empty=$empty, numberOfElements=$numberOfElements, " +
            "totalPages=$totalPages, totalSize=$totalSize)"
}

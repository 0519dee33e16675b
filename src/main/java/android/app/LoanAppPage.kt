/*
 * One page of loan application items together with its paging counts.
 */
package android.app

data class LoanAppPage (
        val content: List<LoanAppItemInfo>,
        val empty: Boolean,
        val numberOfElements: Int,
        val totalSize: Int,
        val totalPages: Int
) {
    /**
     * Prints under the label ListLoanApp instead of the class name and lists every constructor
     * field.
     */
    override fun toString(): String =
            "ListLoanApp(content=$content, empty=$empty, numberOfElements=$numberOfElements, totalSize=$totalSize, totalPages=$totalPages)"
}

package android.app

/** The criteria search's answer as a page of contracts. */
class LoanContractPersonMapper {
    fun toLoanContractPerson(response: LoanContractPersonResponse) = LoanContractPage(
        response.content,
        response.empty,
        response.numberOfElements,
        response.totalPages,
        response.totalSize
    )
}

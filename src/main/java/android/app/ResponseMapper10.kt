/*
 * Converts a LoanContractPersonResponse into a LoanContractPage by copying the paging counts and
 * turning each response content entry into a ContractContent with the same field values.
 */
package android.app

class ResponseMapper10(
        private val mapper: AccountCheckResult
): Mapper<LoanContractPersonResponse, LoanContractPage> {
    override fun map(data: LoanContractPersonResponse): LoanContractPage {
        // Paging fields are copied as they are. When data.content is null, the ?.map yields null,
        // so content becomes null rather than an empty list.
        return LoanContractPage(
                isEmpty = data.isEmpty,
                numberOfElements = data.numberOfElements,
                totalSize = data.totalSize,
                totalPages = data.totalPages,
                content = data.content?.map {
                    // Every ContractContent field takes the same-named field of the entry, with no
                    // conversion or default applied.
                    ContractContent(
                            academicYear = it.academicYear,
                            appStatusCode= it.appStatusCode,
                            cid = it.cid,
                            contractId = it.contractId,
                            contractNo = it.contractNo,
                            educationSubLevelCode = it.educationSubLevelCode,
                            firstNameTh = it.firstNameTh,
                            fullName = it.fullName,
                            lastNameTh = it.lastNameTh,
                            loanAppNo = it.loanAppNo,
                            requiredSignWithin = it.requiredSignWithin,
                            titleCodeTh = it.titleCodeTh,
                            signedDate = it.signedDate,
                            contractCompleteDate = it.contractCompleteDate,
                            cancelCompleteDate = it.cancelCompleteDate,
                            updateDate = it.updateDate
                    )
                }
        )
    }
}

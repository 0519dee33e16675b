/*
 * Converts a loan contract response into a LoanContractInfo. Plain fields are copied across, and
 * the nested bank account, guarantor, address and contact objects are rebuilt as app models. The
 * document lists and the cancel process and history go through mapDocuments, mapCancelProcess and
 * mapCancelHistories. A missing nested object stays null, while missing flags and counts get fixed
 * defaults.
 */
package android.app

internal class LoanDetailMapperFunction(
    private val mapper: LoanContractInfoMapper
) : Mapper<LoanContractInfoResponse, LoanContractInfo> {
    override fun map(data: LoanContractInfoResponse): LoanContractInfo {
        // Builds the result with mapper as receiver, so the mapper's members can be called
        // unqualified inside the block.
        return with(mapper) {
            // A null requiredGuarantor becomes true and a null cancelableFlag becomes false. For
            // example, a response without either flag yields a contract that needs a guarantor and
            // cannot be cancelled. A null borrowerAccInfo leaves the bank account null.
            LoanContractInfo(
            borrowerAccInfo = data.borrowerAccInfo?.let { BankAccountInfo(it.borrowerAccBankCode, it.borrowerAccNo, it.borrowerAccNoDisplay, it.borrowerAccName,it.borrowerAccBranchNo,it.borrowerAccBranchName,it.paymentFrequencyCode, it.paymentFrequencyName, it.contractType, document = it.document.mapDocuments(),it.signType) },
            contractId = data.contractId,
            contractNo = data.contractNo,
            contractStatusCode = data.contractStatusCode,
            contractCompleteDate = data.contractCompleteDate,
            requiredGuarantor = data.requiredGuarantor ?: true,
            guarantorInfo = data.guarantorInfo?.let {
                // Built only when guarantorInfo is present. A null fieldCorrection becomes 0, and
                // a missing address or contact info stays null.
                GuarantorInfo(
                    address = it.address?.let { addr -> Address(addr.addressNo, addr.building, addr.buildingFloor, addr.buildingRoom, addr.village, addr.moo, addr.alley, addr.soi, addr.street, addr.subDistrict, addr.district, addr.province, addr.postCode) },
                    ageMonth = it.ageMonth,
                    ageYear = it.ageYear,
                    birthDate = it.birthDate,
                    cid = it.cid,
                    cidDisplay = it.cidDisplay,
                    contactInfo = it.contactInfo?.let { c -> ContactInfo2(c.email, c.emailDisplay, c.homePhoneNo, c.mobilePhoneNo, c.mobilePhoneNoDisplay) },
                    document = it.document.mapDocuments(),
                    fieldCorrection = it.fieldCorrection ?: 0,
                    firstNameTh = it.firstNameTh,
                    lastNameTh = it.lastNameTh,
                    relationship = it.relationship,
                    relationshipCode = it.relationshipCode,
                    titleCodeTh = it.titleCodeTh
                )
            },
            guarantorSameAs = data.guarantorSameAs,
            document = data.document.mapDocuments(),
            cancelProcess = data.cancelProcess.mapCancelProcess(),
            cancelHistory = data.cancelHistory.mapCancelHistories(),
            cancelableFlag = data.cancelableFlag ?: false
        ) }
    }
}

/*
 * Copies the seven borrower account and payment frequency fields one-to-one into the domain model,
 * with no renaming, defaulting or checks.
 */
package android.app

/**
 * Transform from Api Data model to Domain model
 */
class UserInfoMapperFunction : Transformer<UserRecAccountResponse, UserRecAccount> {
    /**
     * Values pass through unchanged, so whatever the response holds reaches the domain object as
     * is.
     */
    override fun apply(apiResponseModel: UserRecAccountResponse): UserRecAccount {
        return UserRecAccount(
            borrowerAccBankCode = apiResponseModel.borrowerAccBankCode,
            borrowerAccNo = apiResponseModel.borrowerAccNo,
            borrowerAccName = apiResponseModel.borrowerAccName,
            borrowerAccBranchNo = apiResponseModel.borrowerAccBranchNo,
            borrowerAccBranchName = apiResponseModel.borrowerAccBranchName,
            paymentFrequencyCode = apiResponseModel.paymentFrequencyCode,
            paymentFrequencyName = apiResponseModel.paymentFrequencyName
        )
    }

}

package android.app

/**
 * Transform from Api Data model to Domain model
 * @param userInfoMapper User info mapper
 */
class UserInfoMapperFunction(private val userInfoMapper: AccountCheckResult) : Transformer<UserRecAccountResponse, UserRecAccount> {
    override fun apply(apiResponseModel: UserRecAccountResponse): UserRecAccount {
        return UserRecAccount(
            bankCode = apiResponseModel.bankCode,
            bankAccountNo = apiResponseModel.borrowerAccNo,
            bankAccountName = apiResponseModel.accountName,
            bankBranchNo = apiResponseModel.bankBranchNo,
            bankBranchName = apiResponseModel.bankBranchName,
            paymentFrequencyCode = apiResponseModel.paymentFrequencyCode,
            paymentFrequencyName = apiResponseModel.paymentFrequencyName
        )
    }

}

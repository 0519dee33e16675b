/*
 * Builds the signed-in user's UserResource from two calls run together by Single.zip: the profile
 * call and the account-list call. Each response is mapped to its model first, so a result comes
 * only when both succeed, and an error from either one ends the stream.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import io.reactivex.Single
import javax.inject.Inject

/**
 * The signed-in user's profile (the part the filter names, "ALL" for all, its title named from the
 * TITLE master data) with their loan accounts; fails when either call fails.
 */
class UserResourceUseCase @Inject constructor(
    private val rmsApi: LoginProfileAPI,
    private val accountApi: DslDmsAccountAPI,
    private val masterDataDao: ItemStore
) : SingleCallUseCase<SingleParam, UserResource>() {
    /**
     * params.param goes to getUserInfo unchanged. The mapped info passes through kf3.withTitle
     * with the master-data store before it is wrapped in UserProfile.
     */
    override fun c(params: SingleParam): Single<UserResource> = Single.zip(
        rmsApi.getUserInfo(params.param).map { kf3.withTitle(toUserInfo(it), masterDataDao) },
        accountApi.listUserAccount().map { list -> list.map { toAccount(it) } }
    ) { info, accounts -> UserResource(UserProfile(info), accounts) }

    /**
     * A missing unknownDobFlag becomes 0. Contact and addresses are converted only when present,
     * and two further fields are left null.
     */
    private fun toUserInfo(r: UserProfileResponse) = UserInfo(
        r.citizenID, r.dob, r.firstName, r.lastName, r.age, r.ageYear, r.title, r.citizenIdDisplay,
        r.acceptTermCondition, r.unknownDobFlag ?: 0, r.personalStatus,
        r.contact?.let { kf3.toContact(it) }, null, r.addresses?.let { kf3.toAddresses(it) }, null
    )

    /**
     * Nullable flags default to false so the account never holds null for them, and the remaining
     * fields are copied as they arrive.
     */
    private fun toAccount(r: UserAccountResponse) = UserAccount(
        r.acctNo, r.acctStatus, r.acctStatusCode, r.islamicFlag ?: false, r.gracePeriod, r.loanType, r.principal,
        r.totalDebt, r.totalPaid, r.lastPayment, r.lastPaymentAmount, r.lastUpdateDTM, null, r.linkEmployer,
        r.grpFlag, r.grpFlagDesc, r.legalStatusCode, r.legalStatusName, r.debtAdjustFlag ?: false, r.cif
    ).apply {
        // These are set on the built account rather than passed to the constructor. accountFlag
        // and asOfDate keep a null as it comes, while totalLoanAmount falls back to 0.0.
        accountFlag = r.accountFlag
        totalLoanAmount = r.totalLoanAmount ?: 0.0
        asOfDate = r.asOfDate
        iBank = r.iBank ?: false
        isRegistered = r.isRegistered ?: false
    }
}
